/*
 * Sends the invitation id held at construction to the service and returns Retrofit's raw Response,
 * not a mapped model.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class InvitationCancelRequest extends SBRequest<Response> {

    private long mId;

    public InvitationCancelRequest(final long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().declineInvitation(mId);
    }
}

/*
 * Declines the invitation with the given id through declineInvitation and returns Retrofit's raw
 * Response instead of a mapped model.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class InvitationDeclineRequest extends SBRequest<Response> {

    private long mId;

    public InvitationDeclineRequest(final long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().declineInvitation(mId);
    }
}

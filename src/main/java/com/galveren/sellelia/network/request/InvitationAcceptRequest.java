/*
 * Accepts the invitation with the given id through acceptInvitation and returns Retrofit's raw
 * Response. Only the id varies.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class InvitationAcceptRequest extends SBRequest<Response> {

    private long mId;

    public InvitationAcceptRequest(final long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().acceptInvitation(mId, "");
    }
}

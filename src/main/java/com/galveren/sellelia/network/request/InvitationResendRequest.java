/*
 * Resends the invitation with the given id via resendInvitation and returns Invitation.Response.
 * The id is the only value that changes between instances.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Invitation;
import com.galveren.sellelia.network.SBRequest;

public final class InvitationResendRequest extends SBRequest<Invitation.Response> {

    private long mId;

    public InvitationResendRequest(final long id) {
        super(Invitation.Response.class);
        mId = id;
    }

    @Override
    public Invitation.Response loadDataFromNetwork() {
        return getService().resendInvitation(mId, "");
    }
}

/*
 * Invites someone by email with a message through createInvitation and returns
 * Invitation.Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.Invitation;
import com.galveren.sellelia.network.SBRequest;

public final class InvitationRequest extends SBRequest<Invitation.Response> {

    private final String email;
    private final String message;

    public InvitationRequest(final String email, final String message) {
        super(Invitation.Response.class);

        this.email = email;
        this.message = message;

        // The listener is attached in the constructor and posts each successful response to the SB
        // event bus, so subscribers receive it even when the caller adds no listener of its own.
        then(new SBRequest.Listener<Invitation.Response>() {
            @Override
            public void onRequestSuccess(final Invitation.Response response) {
                SB.bus().post(response);
            }
        });
    }

    @Override
    public Invitation.Response loadDataFromNetwork() {
        return getService().createInvitation(this.email, this.message);
    }
}

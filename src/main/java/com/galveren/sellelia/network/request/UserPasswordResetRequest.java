/*
 * Asks the service to reset the password for an email address and turns the outcome into a
 * UserEvent posted through SB.bus(): RESET_SUCCESS on success and RESET_FAILED on failure.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.client.Response;

public final class UserPasswordResetRequest extends SBRequest<Response> {

    /**
     * Forwarded unchanged to resetPassword; this class makes no check on its format.
     */
    private String mEmail;

    public UserPasswordResetRequest(String email) {
        super(Response.class);
        mEmail = email;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().resetPassword(mEmail);
    }

    @Override
    public RequestListener<Response> getDefaultListener() {
        // The response body is not read on success; only the outcome decides which event is
        // posted.
        return new Listener<Response>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                SB.bus().post(new UserEvent(UserEvent.Type.RESET_FAILED));
            }

            @Override
            public void onRequestSuccess(Response response) {
                SB.bus().post(new UserEvent(UserEvent.Type.RESET_SUCCESS));
            }
        };
    }
}

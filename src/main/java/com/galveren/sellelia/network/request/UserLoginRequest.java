/*
 * Logs a user in, either with email and password or with a token, choosing the service call by
 * whether a token is set. Both success and failure are reported as a LOGIN UserEvent through
 * SB.bus().
 */
package com.galveren.sellelia.network.request;

import android.text.TextUtils;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class UserLoginRequest extends SBRequest<User.Response> {

    private String mToken;
    private String mEmail;
    private String mPassword;

    public UserLoginRequest(String email, String password) {
        super(User.Response.class);
        mEmail = email;
        mPassword = password;
    }

    public UserLoginRequest(String facebookToken) {
        super(User.Response.class);
        mToken = facebookToken;
    }

    /**
     * The email constructor leaves mToken null, so isEmpty is true and login runs. A token
     * constructor given "" also falls back to login, with a null email and password.
     */
    @Override
    public User.Response loadDataFromNetwork() {
        return TextUtils.isEmpty(mToken) ? getService().login(mEmail, mPassword)
                                         : getService().loginWithFacebook(mToken);
    }

    @Override
    public RequestListener<User.Response> getDefaultListener() {
        return new Listener<User.Response>() {
            // On failure the event is posted without a user, which is what sets it apart from the
            // success event.
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                SB.bus().post(new UserEvent(UserEvent.Type.LOGIN));
            }

            @Override
            public void onRequestSuccess(User.Response response) {
                SB.bus().post(new UserEvent(UserEvent.Type.LOGIN, response.user));
            }
        };
    }
}

/*
 * Logs the user out through logout and, once the call succeeds, posts a LOGOUT UserEvent through
 * SB.bus(); a failure posts nothing from this listener.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.client.Response;

public final class UserLogoutRequest extends SBRequest<Response> {

    public UserLogoutRequest() {
        super(Response.class);
    }

    @Override
    public Response loadDataFromNetwork() {
        // The raw Retrofit Response matches the request type, but the listener never reads its
        // contents.
        return getService().logout();
    }

    @Override
    public RequestListener<Response> getDefaultListener() {
        return new Listener<Response>() {
            @Override
            public void onRequestSuccess(Response response) {
                SB.bus().post(new UserEvent(UserEvent.Type.LOGOUT));
            }
        };
    }
}

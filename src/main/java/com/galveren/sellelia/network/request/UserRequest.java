/*
 * Fetches the current user from the service and, on success, posts an UPDATE UserEvent with that
 * user on the shared bus; only the success callback is overridden here.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.request.listener.RequestListener;

public final class UserRequest extends SBRequest<User.Response> {

	public UserRequest() {
		super(User.Response.class);
	}

	@Override
	public User.Response loadDataFromNetwork() {
		return getService().getUser();
	}

	@Override
	public RequestListener<User.Response> getDefaultListener() {
		return new Listener<User.Response>() {
			@Override
			public void onRequestSuccess(User.Response response) {
				SB.bus().post(new UserEvent(UserEvent.Type.UPDATE, response.user));
			}
		};
	}
}

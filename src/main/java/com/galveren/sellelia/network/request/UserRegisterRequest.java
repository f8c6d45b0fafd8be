/*
 * Registers a new account over the network, either by email and password or by a Facebook token,
 * depending on which constructor built the request. loadDataFromNetwork picks the service call.
 * The default listener turns the outcome into a REGISTER UserEvent on the shared bus, carrying
 * either the new user or the parsed registration errors.
 */
package com.galveren.sellelia.network.request;

import android.text.TextUtils;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.model.RegistrationErrors;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.TimeZone;

import retrofit.RetrofitError;

public final class UserRegisterRequest extends SBRequest<User.Response> {
	private String mEmail;
	private String mPassword;
	private String mPasswordConfirmation;
	private String mUsername;
	private String mToken;
	private String mGroupCode = null;
	/**
	 * Looked up once at construction from the device's default time zone ID; only the email path
	 * sends it.
	 */
	private String mTimeZone = SB.TIMEZONES.get(TimeZone.getDefault().getID());

	public UserRegisterRequest(String username, String email, String password, String passwordConfirmation, String groupCode) {
		super(User.Response.class);
		mUsername = username;
		mEmail = email;
		mPassword = password;
		mPasswordConfirmation = passwordConfirmation;
		mGroupCode = groupCode;
	}

	/**
	 * Token mode: email, password and confirmation stay null, and the group code stays null as
	 * well.
	 */
	public UserRegisterRequest(String username, String token) {
		super(User.Response.class);
		mToken = token;
		mUsername = username;
	}

	@Override
	public User.Response loadDataFromNetwork() {
		// TextUtils.isEmpty treats null and "" alike, so a request from the email constructor, or
		// one built with an empty token, takes the email path.
		return (TextUtils.isEmpty(mToken)) ? getService().register(mEmail, mPassword, mPasswordConfirmation, mUsername,
			mTimeZone, mGroupCode, true) : getService().registerWithFacebook(mToken, mUsername, mGroupCode, true);
	}

	@Override
	public RequestListener<User.Response> getDefaultListener() {
		return new Listener<User.Response>() {
			@Override
			public void onRequestFailure(SpiceException spiceException) {
				// use type info from SpiceException to determine how we post the event
				RegistrationErrors errors = new RegistrationErrors();
				// Errors start empty and only a RetrofitError cause replaces them with the parsed
				// response body, so any other failure posts an empty RegistrationErrors.
				Throwable e = spiceException.getCause();
				if (e instanceof RetrofitError) {
					e = (RetrofitError) e;
					errors = (RegistrationErrors) ((RetrofitError) e).getBodyAs(RegistrationErrors.class);
				}
				SB.bus().post(new UserEvent(UserEvent.Type.REGISTER, null, errors));
			}

			@Override
			public void onRequestSuccess(User.Response response) {
				SB.bus().post(new UserEvent(UserEvent.Type.REGISTER, response.user));
			}
		};
	}
}

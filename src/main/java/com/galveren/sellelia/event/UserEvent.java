/*
 * Reports a user-related change of a given Type, with an optional User and registration errors.
 */
package com.galveren.sellelia.event;

import com.galveren.sellelia.model.RegistrationErrors;
import com.galveren.sellelia.model.User;

public class UserEvent {
	public enum Type {LOGIN, LOGOUT, UPDATE, REGISTER, RESET_SUCCESS, RESET_FAILED};
	private final Type               type;

	private final User               user;

	private final RegistrationErrors registrationErrors;

	/**
	 * A User on its own means an UPDATE event.
	 */
	public UserEvent(User user) {
		this(Type.UPDATE, user, null);
	}

	public UserEvent(Type type) {
		this(type, null, null);
	}

	public UserEvent(Type type, User user) {
		this(type, user, null);
	}

	public UserEvent(Type type, User user, RegistrationErrors registrationErrors) {
		this.type = type;
		this.user = user;
		// Never null after construction: a missing argument becomes a fresh RegistrationErrors, so
		// getRegistrationErrors needs no null check.
		this.registrationErrors = registrationErrors == null ? new RegistrationErrors() : registrationErrors;
	}

	public User getUser() {
		return user;
	}

	public Type getType() {
		return type;
	}

	public RegistrationErrors getRegistrationErrors() {
		return registrationErrors;
	};
}

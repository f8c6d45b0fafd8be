/*
 * Carries one avatar string, stored as passed, for subscribers to read.
 */
package com.galveren.sellelia.event;

public class HeroAvatarUpdatedEvent {
	private final String avatar;

	public HeroAvatarUpdatedEvent(String thumbUrl) {
		this.avatar = thumbUrl;
	}

	public String getAvatar() {
		return avatar;
	}
}

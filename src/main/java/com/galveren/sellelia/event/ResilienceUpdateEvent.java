/*
 * Wraps one Hero for delivery to subscribers; the reference is stored, not copied.
 */
package com.galveren.sellelia.event;

import com.galveren.sellelia.model.Hero;

public class ResilienceUpdateEvent {
	private final Hero hero;

	public ResilienceUpdateEvent(Hero hero) {
		this.hero = hero;
	}

	public Hero getHero() {
		return hero;
	}
}

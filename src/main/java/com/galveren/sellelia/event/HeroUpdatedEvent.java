package com.galveren.sellelia.event;

import com.galveren.sellelia.model.Hero;

/**
 * Holds a reference to the given Hero; the type says which part changed, and is null when the
 * whole hero may have.
 */
public class HeroUpdatedEvent {
	public enum Type {EpicWin, Challenge, SecretIdentity}

	private final Hero hero;
	private final Type type;

	public HeroUpdatedEvent(Hero hero) {
		this(hero, null);
	}

	public HeroUpdatedEvent(Hero hero, Type type) {
		this.hero = hero;
		this.type = type;
	}

	public Hero getHero() {
		return hero;
	}

	public Type getType() {
		return type;
	}
}

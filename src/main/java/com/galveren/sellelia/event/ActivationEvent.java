/*
 * Carries an activation key and, when the two-argument constructor is used, the Awards that came
 * with it; hasAwards tells the two cases apart.
 */
package com.galveren.sellelia.event;

import com.galveren.sellelia.model.Awards;

public class ActivationEvent {
	private String key;
	private Awards awards;

	public ActivationEvent(String key) {
		this.key = key;
		this.awards = null;
	}

	public ActivationEvent(String key, Awards awards) {
		this.key = key;
		this.awards = awards;
	}

	public String getKey() {
		return key;
	}

	public Awards getAwards() {
		return awards;
	}

	public boolean hasAwards() {
		return awards != null;
	}
}

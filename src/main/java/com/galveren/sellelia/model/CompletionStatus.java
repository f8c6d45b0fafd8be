/*
 * Completion states whose string form is the lower-cased name; from() upper-cases its input, so
 * "Current" gives CURRENT and an unknown name throws IllegalArgumentException.
 */
package com.galveren.sellelia.model;

public enum CompletionStatus {
	COMPLETED, CURRENT, DEACTIVATED;

	private String value;

	CompletionStatus() {
		value = this.name().toLowerCase();
	}

	public String value() {
		return this.value;
	}

	public static CompletionStatus from(String value) {
		return CompletionStatus.valueOf(value.toUpperCase());
	}

	@Override public String toString() {
		return value;
	};
}

/*
 * Declares the one method Dagger calls to inject ChallengeActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.activities;

public interface ChallengeActivity_GeneratedInjector {
  void injectChallengeActivity(ChallengeActivity challengeActivity);
}

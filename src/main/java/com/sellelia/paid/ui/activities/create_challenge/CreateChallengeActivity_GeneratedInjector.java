/*
 * Declares the one method Dagger calls to inject CreateChallengeActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.create_challenge;

public interface CreateChallengeActivity_GeneratedInjector {
  void injectCreateChallengeActivity(CreateChallengeActivity createChallengeActivity);
}

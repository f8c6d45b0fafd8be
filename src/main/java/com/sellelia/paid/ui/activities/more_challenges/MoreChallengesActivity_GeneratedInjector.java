/*
 * Component hook that injects dependencies into a MoreChallengesActivity instance.
 */
package com.sellelia.paid.ui.activities.more_challenges;

public interface MoreChallengesActivity_GeneratedInjector {
  void injectMoreChallengesActivity(MoreChallengesActivity MoreChallengesActivity);
}

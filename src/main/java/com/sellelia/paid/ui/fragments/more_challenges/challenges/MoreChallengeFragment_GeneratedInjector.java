/*
 * Declares one method taking a MoreChallengeFragment, the entry point for injecting it.
 */
package com.sellelia.paid.ui.fragments.more_challenges.challenges;

public interface MoreChallengeFragment_GeneratedInjector {
  void injectMoreChallengeFragment(MoreChallengeFragment unused);
}

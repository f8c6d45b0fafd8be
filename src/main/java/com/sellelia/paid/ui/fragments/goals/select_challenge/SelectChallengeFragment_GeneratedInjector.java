/*
 * Declares one method taking a SelectChallengeFragment, the entry point for injecting it.
 */
package com.sellelia.paid.ui.fragments.goals.select_challenge;

public interface SelectChallengeFragment_GeneratedInjector {
  void injectSelectChallengeFragment(SelectChallengeFragment unused);
}

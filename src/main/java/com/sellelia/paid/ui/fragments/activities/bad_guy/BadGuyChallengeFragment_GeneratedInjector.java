/*
 * Declares one method that takes a BadGuyChallengeFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.activities.bad_guy;

public interface BadGuyChallengeFragment_GeneratedInjector {
  void injectBadGuyChallengeFragment(BadGuyChallengeFragment badGuyChallengeFragment);
}

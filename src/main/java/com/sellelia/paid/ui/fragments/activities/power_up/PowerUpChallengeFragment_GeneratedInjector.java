/*
 * Declares one method that takes a PowerUpChallengeFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.activities.power_up;

public interface PowerUpChallengeFragment_GeneratedInjector {
  void injectPowerUpChallengeFragment(PowerUpChallengeFragment powerUpChallengeFragment);
}

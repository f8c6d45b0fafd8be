/*
 * Component hook that injects dependencies into a MorePowerUpActivity instance.
 */
package com.sellelia.paid.ui.activities.more_power_up;

public interface MorePowerUpActivity_GeneratedInjector {
  void injectMorePowerUpActivity(MorePowerUpActivity MorePowerUpActivity);
}

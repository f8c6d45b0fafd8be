/*
 * Declares the one method Dagger calls to inject UpdateUsernameEmailActivity's dependencies.
 */
package com.sellelia.paid.ui.activities;

public interface UpdateUsernameEmailActivity_GeneratedInjector {
  void injectUpdateUsernameEmailActivity(UpdateUsernameEmailActivity updateUsernameEmailActivity);
}

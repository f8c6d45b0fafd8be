/*
 * Component hook that injects dependencies into a LoginActivity instance.
 */
package com.sellelia.paid.ui.activities.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity LoginActivity);
}

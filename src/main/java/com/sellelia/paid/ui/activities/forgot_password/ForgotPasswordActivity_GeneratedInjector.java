/*
 * Declares the one method Dagger calls to inject ForgotPasswordActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.forgot_password;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}

/*
 * Declares the single method that fills a ResetPasswordActivity's injected members.
 */
package com.sellelia.paid.ui.activities.reset_password;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}

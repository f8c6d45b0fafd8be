/*
 * Declares the one method Dagger calls to inject CreateAccountDOBActivity's dependencies.
 */
package com.sellelia.paid.ui.activities;

public interface CreateAccountDOBActivity_GeneratedInjector {
  void injectCreateAccountDOBActivity(CreateAccountDOBActivity createAccountDOBActivity);
}

/*
 * Declares the single method that fills a RegisterActivity's injected members.
 */
package com.sellelia.paid.ui.activities.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}

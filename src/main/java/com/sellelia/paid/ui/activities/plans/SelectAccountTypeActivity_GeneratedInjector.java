/*
 * Declares the single method that fills a SelectAccountTypeActivity's injected members.
 */
package com.sellelia.paid.ui.activities.plans;

public interface SelectAccountTypeActivity_GeneratedInjector {
  void injectSelectAccountTypeActivity(SelectAccountTypeActivity selectAccountTypeActivity);
}

/*
 * Declares the one method Dagger calls to inject Below13RegisterActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.below_13_register;

public interface Below13RegisterActivity_GeneratedInjector {
  void injectBelow13RegisterActivity(Below13RegisterActivity below13RegisterActivity);
}

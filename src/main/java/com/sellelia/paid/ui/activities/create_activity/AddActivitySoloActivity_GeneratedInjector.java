/*
 * Declares the one method Dagger calls to inject AddActivitySoloActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.create_activity;

public interface AddActivitySoloActivity_GeneratedInjector {
  void injectAddActivitySoloActivity(AddActivitySoloActivity addActivitySoloActivity);
}

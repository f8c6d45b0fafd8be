/*
 * Declares the one method Dagger calls to inject SelectQuestSoloActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.create_activity;

public interface SelectQuestSoloActivity_GeneratedInjector {
  void injectSelectQuestSoloActivity(SelectQuestSoloActivity selectQuestSoloActivity);
}

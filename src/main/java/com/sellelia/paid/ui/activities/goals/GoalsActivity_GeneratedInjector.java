/*
 * Component hook that injects dependencies into a GoalsActivity instance.
 */
package com.sellelia.paid.ui.activities.goals;

public interface GoalsActivity_GeneratedInjector {
  void injectGoalsActivity(GoalsActivity GoalsActivity);
}

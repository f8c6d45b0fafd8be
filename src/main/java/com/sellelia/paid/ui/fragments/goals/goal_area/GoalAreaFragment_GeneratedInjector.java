/*
 * Declares one method taking a GoalAreaFragment, the entry point for injecting it.
 */
package com.sellelia.paid.ui.fragments.goals.goal_area;

public interface GoalAreaFragment_GeneratedInjector {
  void injectGoalAreaFragment(GoalAreaFragment unused);
}

/*
 * Declares one method that takes a GoalsFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals;

public interface GoalsFragment_GeneratedInjector {
  void injectGoalsFragment(GoalsFragment goalsFragment);
}

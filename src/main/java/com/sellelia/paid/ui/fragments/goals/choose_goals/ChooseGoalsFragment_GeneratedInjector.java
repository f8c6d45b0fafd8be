/*
 * Declares the method that injects members into a ChooseGoalsFragment.
 */
package com.sellelia.paid.ui.fragments.goals.choose_goals;

public interface ChooseGoalsFragment_GeneratedInjector {
  void injectChooseGoalsFragment(ChooseGoalsFragment chooseGoalsFragment);
}

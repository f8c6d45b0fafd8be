/*
 * Presents GoalFragmentViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. A
 * single shared instance comes from create(), and get() forwards to the static provide().
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoalFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoalFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Applies Dagger's null check for provides methods to the module's value. Because that value is
   * a literal, the check always passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoalFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on the first create() call, through JVM class initialization, with no
   * explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final GoalFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's class-name string as a Dagger Factory. The create method always returns one
 * shared, stateless instance. Both get and the static provide go through checkNotNullFromProvides,
 * so a null from the module fails immediately.
 */
package com.sellelia.paid.ui.activities.goals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on the first call to create, and JVM class initialization makes sure it is
   * built only once.
   */
  private static final class InstanceHolder {
    private static final GoalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

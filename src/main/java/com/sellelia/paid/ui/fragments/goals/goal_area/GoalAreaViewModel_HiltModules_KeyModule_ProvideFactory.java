/*
 * Serves KeyModule's class-name string as a Dagger Factory: get() delegates to the static
 * provide(), which passes the string through Preconditions.checkNotNullFromProvides before
 * returning it, and create() hands back one shared instance.
 */
package com.sellelia.paid.ui.fragments.goals.goal_area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalAreaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoalAreaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoalAreaViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM creates INSTANCE only when create() first reads it.
  private static final class InstanceHolder {
    private static final GoalAreaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalAreaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

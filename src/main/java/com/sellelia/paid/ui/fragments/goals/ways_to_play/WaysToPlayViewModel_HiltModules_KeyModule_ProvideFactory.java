/*
 * Serves KeyModule's class-name string as a Dagger Factory: get() delegates to the static
 * provide(), which passes the string through Preconditions.checkNotNullFromProvides before
 * returning it, and create() hands back one shared instance.
 */
package com.sellelia.paid.ui.fragments.goals.ways_to_play;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaysToPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WaysToPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WaysToPlayViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM creates INSTANCE only when create() first reads it.
  private static final class InstanceHolder {
    private static final WaysToPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaysToPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

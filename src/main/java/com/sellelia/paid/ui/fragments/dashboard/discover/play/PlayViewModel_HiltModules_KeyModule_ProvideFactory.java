/*
 * Exposes KeyModule.provide as a Dagger Factory of String. One shared instance is handed out by
 * create(), and get() and provide() both return the same constant key.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Dagger's checkNotNullFromProvides throws if a provides method returns null, but KeyModule
   * returns a literal here, so it passes the value through.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE, which gives lazy
   * creation without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies Dagger with the String from ExploreViewModel_HiltModules.KeyModule.provide; get
 * delegates to provide, which makes that call each time it runs.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExploreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExploreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, giving one shared stateless instance.
   */
  private static final class InstanceHolder {
    private static final ExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

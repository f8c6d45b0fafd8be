/*
 * Supplies the ScienceCardFragmentViewModel key string to Dagger through one shared factory
 * object; get() and provide() both call KeyModule.provide() and pass the result through
 * checkNotNullFromProvides, which rejects null.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScienceCardFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScienceCardFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first use, so the single instance is built lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScienceCardFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScienceCardFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScienceCardFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

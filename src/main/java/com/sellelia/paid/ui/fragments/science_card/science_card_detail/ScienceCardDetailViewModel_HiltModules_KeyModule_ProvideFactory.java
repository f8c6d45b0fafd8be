/*
 * Supplies the ScienceCardDetailViewModel key string to Dagger through one shared factory object;
 * get() and provide() both call KeyModule.provide() and pass the result through
 * checkNotNullFromProvides, which rejects null.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScienceCardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScienceCardDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first use, so the single instance is built lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScienceCardDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScienceCardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScienceCardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the ProgressViewModel key string through one shared Factory instance, and forwards each
 * request to KeyModule.provide.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; the module returns a constant
    // here, so the string passes through unchanged.
    return Preconditions.checkNotNullFromProvides(ProgressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested class is initialized only when first accessed, so INSTANCE is created on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final ProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's class-name string through a Dagger Factory. The create method returns one
 * lazily built shared instance. Both get and provide delegate to checkNotNullFromProvides, so a
 * null from the module fails immediately.
 */
package com.sellelia.paid.ui.activities.invite_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InviteDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final InviteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Hands Dagger the AddActivityViewModel key string through a stateless Factory. create() returns a
 * single shared instance kept in InstanceHolder, which is built the first time that holder is
 * touched. Both get() and the static provide() return KeyModule.provide(), and
 * checkNotNullFromProvides rejects that value if it is null.
 */
package com.sellelia.paid.ui.activities.create_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Serves KeyModule's class-name string as a Dagger Factory. The create method always returns a
 * single shared instance, and both get and the static provide pass the value through
 * checkNotNullFromProvides, so a null fails immediately.
 */
package com.sellelia.paid.ui.activities.more_challenges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MoreChallengeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first call to create, and reuses it
   * after that.
   */
  private static final class InstanceHolder {
    private static final MoreChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

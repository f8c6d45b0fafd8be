/*
 * Registers MoreChallengeViewModel with Hilt. KeyModule adds its class name to a set of strings,
 * and BindsModule places the view model in a ViewModel map under the same string key.
 */
package com.sellelia.paid.ui.activities.more_challenges;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreChallengeViewModel_HiltModules {
  private MoreChallengeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the StringKey in BindsModule character for character, or the set entry and the
      // map key would name different things.
      return "com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel")
    public abstract ViewModel binds(MoreChallengeViewModel vm);
  }
}

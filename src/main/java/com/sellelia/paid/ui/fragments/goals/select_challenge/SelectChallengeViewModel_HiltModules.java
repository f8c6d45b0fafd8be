/*
 * Registers SelectChallengeViewModel through two Dagger modules: BindsModule adds it to a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package com.sellelia.paid.ui.fragments.goals.select_challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectChallengeViewModel_HiltModules {
  private SelectChallengeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel")
    public abstract ViewModel binds(SelectChallengeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sellelia.paid.ui.fragments.goals.select_challenge.SelectChallengeViewModel";
    }
  }
}

/*
 * Groups two Dagger modules for PlayViewModel. BindsModule puts the view model into a map of
 * ViewModel keyed by its class name, and KeyModule adds the identical name to a set of strings.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayViewModel_HiltModules {
  private PlayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match KeyModule.provide exactly, because both entries name the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel")
    public abstract ViewModel binds(PlayViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant literal, so this set entry is never null.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel";
    }
  }
}

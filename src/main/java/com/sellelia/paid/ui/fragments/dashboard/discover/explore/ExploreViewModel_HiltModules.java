/*
 * Groups two Dagger modules for ExploreViewModel. BindsModule puts the view model into a map of
 * ViewModel keyed by its class name. KeyModule adds that same name to a set of strings.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExploreViewModel_HiltModules {
  private ExploreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns, or the set and the map fall
     * out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel")
    public abstract ViewModel binds(ExploreViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one fixed, non-null string to a multibound set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sellelia.paid.ui.fragments.dashboard.discover.explore.ExploreViewModel";
    }
  }
}

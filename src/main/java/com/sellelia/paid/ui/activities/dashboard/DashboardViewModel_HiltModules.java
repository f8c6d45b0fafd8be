/*
 * Registers DashboardViewModel with Hilt using two Dagger modules. BindsModule puts the view model
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes the same
 * name to a set of strings. The two literals must therefore be kept equal.
 */
package com.sellelia.paid.ui.activities.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.activities.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sellelia.paid.ui.activities.dashboard.DashboardViewModel";
    }
  }
}

/*
 * Registers MorePowerUpViewModel with Hilt. KeyModule contributes the class name to a set of
 * strings, and BindsModule binds the view model into a ViewModel map keyed by that same string.
 */
package com.sellelia.paid.ui.activities.more_power_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MorePowerUpViewModel_HiltModules {
  private MorePowerUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must stay identical to the StringKey in BindsModule, so the key set and the map both name
      // this view model the same way.
      return "com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.activities.more_power_up.MorePowerUpViewModel")
    public abstract ViewModel binds(MorePowerUpViewModel vm);
  }
}

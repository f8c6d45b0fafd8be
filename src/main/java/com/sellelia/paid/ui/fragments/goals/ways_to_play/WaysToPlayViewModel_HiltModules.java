/*
 * Registers WaysToPlayViewModel through two Dagger modules: BindsModule adds it to a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.sellelia.paid.ui.fragments.goals.ways_to_play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WaysToPlayViewModel_HiltModules {
  private WaysToPlayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel")
    public abstract ViewModel binds(WaysToPlayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sellelia.paid.ui.fragments.goals.ways_to_play.WaysToPlayViewModel";
    }
  }
}

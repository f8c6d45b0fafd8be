/*
 * Registers SoloPlayViewModel with Dagger in two ways: BindsModule puts it into a map of ViewModel
 * bindings keyed by its full class name, and KeyModule adds that same name to a set of strings.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SoloPlayViewModel_HiltModules {
  private SoloPlayViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel")
    public abstract ViewModel binds(SoloPlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Constant, so the result is never null.
      return "com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel";
    }
  }
}

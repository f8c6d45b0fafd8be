/*
 * Registers ReflectionViewModel with Dagger in two ways: BindsModule adds it to a map of ViewModel
 * bindings keyed by its full class name, and KeyModule adds that same name to a set of strings.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReflectionViewModel_HiltModules {
  private ReflectionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel")
    public abstract ViewModel binds(ReflectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Fixed constant, so this never returns null.
      return "com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections.ReflectionViewModel";
    }
  }
}

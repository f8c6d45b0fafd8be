/*
 * Registers GoalViewModel with Hilt through two Dagger modules. KeyModule adds the view model's
 * class name to a set of strings, and BindsModule places the view model in a ViewModel map under
 * that same name.
 */
package com.sellelia.paid.ui.activities.goals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoalViewModel_HiltModules {
  private GoalViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // This string must stay identical to the StringKey in BindsModule, so that the set entry and
      // the map key name the same view model.
      return "com.sellelia.paid.ui.activities.goals.GoalViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.activities.goals.GoalViewModel")
    public abstract ViewModel binds(GoalViewModel vm);
  }
}

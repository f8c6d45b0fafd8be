/*
 * Registers InviteDetailViewModel with Hilt. KeyModule contributes the class name to a set of
 * strings, and BindsModule binds the view model into a ViewModel map keyed by that same string.
 */
package com.sellelia.paid.ui.activities.invite_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteDetailViewModel_HiltModules {
  private InviteDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the StringKey in BindsModule exactly, or the set entry and the map key would
      // refer to different names.
      return "com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.activities.invite_detail.InviteDetailViewModel")
    public abstract ViewModel binds(InviteDetailViewModel vm);
  }
}

/*
 * Registers ChangePasswordViewModel with Dagger through two modules: BindsModule puts it into a
 * String-keyed map of ViewModels, and KeyModule adds the same key string to a set of Strings.
 */
package com.sellelia.paid.ui.fragments.setting_module.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same string KeyModule returns, pairing the set entry with this map entry, so
     * the two must be changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sellelia.paid.ui.fragments.setting_module.change_password.ChangePasswordViewModel";
    }
  }
}

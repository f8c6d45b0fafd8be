/*
 * Enrolls VerificationViewModel in Dagger's multibindings. BindsModule binds the instance into a
 * ViewModel map under its class name, and KeyModule provides the same class name into a set of
 * strings.
 */
package com.sellelia.paid.ui.activities.verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationViewModel_HiltModules {
  private VerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.activities.verification.VerificationViewModel")
    public abstract ViewModel binds(VerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds, so this key names the map entry registered above.
      return "com.sellelia.paid.ui.activities.verification.VerificationViewModel";
    }
  }
}

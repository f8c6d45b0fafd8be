package com.sellelia.paid.app;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * Base of SelleLiaApp: holds the singleton component and fills the application's injected members
 * once, in onCreate.
 */
public abstract class Hilt_SelleLiaApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The component is built on the first call to generatedComponent(), not here.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSelleLiaApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SelleLiaApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because SelleLiaApp is the one class that extends this base.
      ((SelleLiaApp_GeneratedInjector) generatedComponent()).injectSelleLiaApp(UnsafeCasts.<SelleLiaApp>unsafeCast(this));
    }
  }
}

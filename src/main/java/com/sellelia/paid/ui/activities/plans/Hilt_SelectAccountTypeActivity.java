/*
 * Lets SelectAccountTypeActivity receive its dependencies. componentManager() creates one
 * ActivityComponentManager per instance on first request, and generatedComponent() reads the
 * component through it. inject() casts that component to
 * SelectAccountTypeActivity_GeneratedInjector and injects the subclass's fields, including what
 * its viewModels() delegate relies on. inject() must run in onCreate before the superclass, and
 * ViewModels come from a wrapped factory.
 */
package com.sellelia.paid.ui.activities.plans;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * Base of SelectAccountTypeActivity: gives it the activity component and fills its injected members in onCreate.
 */
public abstract class Hilt_SelectAccountTypeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published by one thread is seen complete by another thread reading it
   * without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so inject() injects at most once per instance.
   */
  private boolean injected = false;

  Hilt_SelectAccountTypeActivity() {
    super();
  }

  Hilt_SelectAccountTypeActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injected before super.onCreate, so restored fragments already find this component.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking keeps later calls lock-free and still creates only one manager when
    // threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectAccountTypeActivity_GeneratedInjector) this.generatedComponent()).injectSelectAccountTypeActivity(UnsafeCasts.<SelectAccountTypeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory; this is the factory the subclass's viewModels() delegate uses to
    // create SettingViewModel.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Declares the one method Dagger calls to inject SplashActivity's dependencies.
 */
package com.sellelia.paid.ui.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

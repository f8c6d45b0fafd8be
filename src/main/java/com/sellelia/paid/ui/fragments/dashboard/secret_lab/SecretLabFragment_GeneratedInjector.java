/*
 * Declares one method that takes a SecretLabFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab;

public interface SecretLabFragment_GeneratedInjector {
  void injectSecretLabFragment(SecretLabFragment secretLabFragment);
}

/*
 * Declares the method that injects members into a ReflectionFragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections;

public interface ReflectionFragment_GeneratedInjector {
  void injectReflectionFragment(ReflectionFragment reflectionFragment);
}

/*
 * Declares the method that injects members into a ProgressSoloFragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress;

public interface ProgressSoloFragment_GeneratedInjector {
  void injectProgressSoloFragment(ProgressSoloFragment progressSoloFragment);
}

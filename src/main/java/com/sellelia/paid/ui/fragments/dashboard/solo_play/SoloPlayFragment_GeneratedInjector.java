/*
 * Declares the method that injects members into a SoloPlayFragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play;

public interface SoloPlayFragment_GeneratedInjector {
  void injectSoloPlayFragment(SoloPlayFragment soloPlayFragment);
}

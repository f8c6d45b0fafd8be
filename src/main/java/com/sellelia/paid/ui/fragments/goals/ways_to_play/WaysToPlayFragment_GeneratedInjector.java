/*
 * Declares one method taking a WaysToPlayFragment, the entry point for injecting it.
 */
package com.sellelia.paid.ui.fragments.goals.ways_to_play;

public interface WaysToPlayFragment_GeneratedInjector {
  void injectWaysToPlayFragment(WaysToPlayFragment unused);
}

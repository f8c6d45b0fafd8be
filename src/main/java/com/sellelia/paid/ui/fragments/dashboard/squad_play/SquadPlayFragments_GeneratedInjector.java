/*
 * Declares the method that injects members into a SquadPlayFragments instance.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play;

public interface SquadPlayFragments_GeneratedInjector {
  void injectSquadPlayFragments(SquadPlayFragments squadPlayFragments);
}

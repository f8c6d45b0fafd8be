/*
 * Declares one method that takes a BattleReportBadGuyFragment, named for injecting its
 * dependencies.
 */
package com.sellelia.paid.ui.fragments.activities.bad_guy;

public interface BattleReportBadGuyFragment_GeneratedInjector {
  void injectBattleReportBadGuyFragment(BattleReportBadGuyFragment battleReportBadGuyFragment);
}

/*
 * Declares the method that injects members into a SeeAllFragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all;

public interface SeeAllFragment_GeneratedInjector {
  void injectSeeAllFragment(SeeAllFragment seeAllFragment);
}

/*
 * Declares one method that takes an ExploreDiscoverFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.explore;

public interface ExploreDiscoverFragment_GeneratedInjector {
  void injectExploreDiscoverFragment(ExploreDiscoverFragment exploreDiscoverFragment);
}

/*
 * Declares one method that takes a PlayDiscoverFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play;

public interface PlayDiscoverFragment_GeneratedInjector {
  void injectPlayDiscoverFragment(PlayDiscoverFragment playDiscoverFragment);
}

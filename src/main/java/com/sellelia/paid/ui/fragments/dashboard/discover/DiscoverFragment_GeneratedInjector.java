/*
 * Declares one method that takes a DiscoverFragment, named for injecting its dependencies.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover;

public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}

/*
 * Declares one method taking a MoreActivitiesFragment, the entry point for injecting it.
 */
package com.sellelia.paid.ui.fragments.more_challenges.activities;

public interface MoreActivitiesFragment_GeneratedInjector {
  void injectMoreActivitiesFragment(MoreActivitiesFragment unused);
}

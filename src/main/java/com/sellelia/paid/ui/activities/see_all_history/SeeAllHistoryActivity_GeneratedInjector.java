/*
 * Declares the single method that fills a SeeAllHistoryActivity's injected members.
 */
package com.sellelia.paid.ui.activities.see_all_history;

public interface SeeAllHistoryActivity_GeneratedInjector {
  void injectSeeAllHistoryActivity(SeeAllHistoryActivity seeAllHistoryActivity);
}

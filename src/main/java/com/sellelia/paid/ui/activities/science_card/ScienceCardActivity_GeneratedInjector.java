/*
 * Declares the single method that fills a ScienceCardActivity's injected members.
 */
package com.sellelia.paid.ui.activities.science_card;

public interface ScienceCardActivity_GeneratedInjector {
  void injectScienceCardActivity(ScienceCardActivity scienceCardActivity);
}

/*
 * Declares the one method through which a ScienceCardDetailFragment is handed over for field
 * injection.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_detail;

public interface ScienceCardDetailFragment_GeneratedInjector {
  void injectScienceCardDetailFragment(ScienceCardDetailFragment scienceCardDetailFragment);
}

/*
 * Declares the one method through which a ScienceCardFragment is handed over for field injection.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_list;

public interface ScienceCardFragment_GeneratedInjector {
  void injectScienceCardFragment(ScienceCardFragment scienceCardFragment);
}

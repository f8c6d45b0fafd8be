/*
 * Declares the one method through which a PreferenceFragment is handed over for field injection.
 */
package com.sellelia.paid.ui.fragments.setting_module;

public interface PreferenceFragment_GeneratedInjector {
  void injectPreferenceFragment(PreferenceFragment preferenceFragment);
}

/*
 * Declares the method a Dagger component uses to inject a SettingFragment.
 */
package com.sellelia.paid.ui.fragments.setting_module.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}

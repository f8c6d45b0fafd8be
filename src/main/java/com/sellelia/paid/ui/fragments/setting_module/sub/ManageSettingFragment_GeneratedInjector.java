/*
 * Declares the method a Dagger component uses to inject a ManageSettingFragment.
 */
package com.sellelia.paid.ui.fragments.setting_module.sub;

public interface ManageSettingFragment_GeneratedInjector {
  void injectManageSettingFragment(ManageSettingFragment manageSettingFragment);
}

/*
 * Declares the single method that fills a SettingActivity's injected members.
 */
package com.sellelia.paid.ui.activities.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}

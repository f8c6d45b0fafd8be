/*
 * Declares the one method through which a ReminderTimeFragment is handed over for field injection.
 */
package com.sellelia.paid.ui.fragments.setting_module;

public interface ReminderTimeFragment_GeneratedInjector {
  void injectReminderTimeFragment(ReminderTimeFragment reminderTimeFragment);
}

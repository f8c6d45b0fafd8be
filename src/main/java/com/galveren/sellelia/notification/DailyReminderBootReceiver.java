package com.galveren.sellelia.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galveren.sellelia.SB;

/**
 * Alarms do not survive a reboot, so this sets the daily reminder again once the device has
 * booted. DailyReminderReceiver enables this receiver while an alarm is set and disables it when
 * the alarm is cancelled.
 */
public class DailyReminderBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
			&& SB.settings().with(context).getIsDailyReminderEnabled()) {
			new DailyReminderReceiver().setAlarm(context);
		}
	}
}

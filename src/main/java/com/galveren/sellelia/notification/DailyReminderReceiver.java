package com.galveren.sellelia.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.common.Time;

/**
 * Sets the daily reminder alarm and receives the alarm itself, starting the
 * scheduling service for any reminders.
 */
public class DailyReminderReceiver extends WakefulBroadcastReceiver {
	@SuppressWarnings("unused")
	private static final String TAG = DailyReminderReceiver.class.getSimpleName();

	/**
	 * The system creates a new receiver for each broadcast, so these fields do not survive between
	 * alarms. That is why onReceive rereads the preferences.
	 */
	private Time mReminderTime;
	private boolean mReminderEnabled;
	private AlarmManager mAlarmManager;
	private PendingIntent mPendingIntent;

	@Override
	public void onReceive(Context context, Intent intent) {
		readPreferences(context);

		// If reminders were turned off after the alarm was set, the next alarm cancels itself here
		// instead of notifying.
		if (mReminderEnabled) {
			// Starting the scheduling service
			Intent receiverIntent = new Intent(context, DailyReminderSchedulingService.class);
			// Holds a wake lock until the service calls completeWakefulIntent.
			startWakefulService(context, receiverIntent);
		} else {
			cancelAlarm(context);
		}
	}

	private void readPreferences(Context context) {
		mReminderEnabled = SB.settings().with(context).getIsDailyReminderEnabled();
		mReminderTime = SB.settings().with(context).getDailyReminderTime();
	}

	public void setAlarm(Context context) {
		// refresh current preferences
		readPreferences(context);

		mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, DailyReminderReceiver.class);
		// Same component, request code 0 and flags as in cancelAlarm, so cancel matches this
		// alarm. The first trigger is the next occurrence of the reminder time, and delivery is
		// inexact.
		mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

		// Setting the repeating alarm, which trigger the receiver every 24 hours
		mAlarmManager.setInexactRepeating(
			AlarmManager.RTC_WAKEUP,
			mReminderTime.getNextCalendar().getTimeInMillis(),
			AlarmManager.INTERVAL_DAY,
			mPendingIntent
		);

		// Enabling the DailyReminderBootReceiver to enable the alarm after the device reboots
		ComponentName receiver = new ComponentName(context, DailyReminderBootReceiver.class);
		PackageManager pm = context.getPackageManager();

		// The boot receiver stays enabled only while an alarm is set, so a reboot reschedules only
		// when reminders are on.
		pm.setComponentEnabledSetting(
			receiver,
			PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
			PackageManager.DONT_KILL_APP
		);
	}

	// Alarm cancelling
	public void cancelAlarm(Context context) {
		// a receiver created for a broadcast has no alarm manager yet, so rebuild the matching intent
		if (mAlarmManager == null) {
			mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			mPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, DailyReminderReceiver.class), 0);
		}
		if (mAlarmManager != null) {
			mAlarmManager.cancel(mPendingIntent);
		}

		// Disabling the DailyReminderBootReceiver
		ComponentName receiver = new ComponentName(context, DailyReminderBootReceiver.class);
		PackageManager pm = context.getPackageManager();

		// Mirrors setAlarm so the alarm is not restored after a reboot once cancelled.
		pm.setComponentEnabledSetting(
			receiver,
			PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
			PackageManager.DONT_KILL_APP
		);
	}
}

package com.galveren.sellelia.notification;

import android.app.IntentService;
import android.content.Intent;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DailyReminderSchedulingService extends IntentService {
	/**
	 * Shown as the notification's number, not used as its id. The id is fixed inside
	 * DailyReminderNotification.
	 */
	public final static int NOTIFICATION_ID = 1;

	public DailyReminderSchedulingService() {
		super(DailyReminderSchedulingService.class.getSimpleName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// create and send notification
		DailyReminderNotification.notify(this, DailyReminderNotification.randomReminder(), NOTIFICATION_ID);

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		DailyReminderReceiver.completeWakefulIntent(intent);
	}
}

package com.galveren.sellelia.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.ui.MainActivity;

import java.util.Random;

/**
 * Posts the single daily reminder notification. Every call reuses the same tag and id, so a new
 * reminder replaces the shown one instead of stacking.
 */
public class DailyReminderNotification {
	/**
	 * Tag under which the daily reminder notification is shown and cancelled.
	 */
	private static final String NOTIFICATION_TAG = "Reminder";

	/**
	 * Shows the notification, or updates a previously shown notification of
	 * this type, with the given parameters.
	 *
	 * @see {@link #cancel(Context)}
	 */
	public static void notify(final Context context, final String reminder, final int number) {
		// This image is used as the notification's large icon (thumbnail).
		final Bitmap picture = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

		// move to the respective tab in the MainActivity when a notification item is clicked
		Intent intent = new Intent(context, MainActivity.class);
		// The checks run in order, so a reminder mentioning both a quest and a bad guy opens the
		// quests tab. A reminder matching none opens MainActivity with no tab extra.
		if (reminder.toLowerCase().contains("quest")) {
			intent.putExtra("com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM", "quests");
		} else if (reminder.toLowerCase().contains("power-up")) {
			intent.putExtra("com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM", "power_ups");
		} else if (reminder.toLowerCase().contains("bad guy")) {
			intent.putExtra("com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM", "bad_guys");
		}

		final String ticker = reminder;
		final String text = reminder;

		// Request code 0 with FLAG_UPDATE_CURRENT makes every call overwrite the extras of one
		// shared PendingIntent. The tab therefore always follows the latest reminder.
		final PendingIntent pendingIntent = PendingIntent.getActivity(
			context,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT
		);

		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)

			// Set appropriate defaults for the notification light, sound,
			// and vibration.
			.setDefaults(Notification.DEFAULT_ALL)

			// Set required fields, including the small icon, the
			// notification title, and text.
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle("SelleLia")
			.setContentText(text)

			// Use a default priority
			.setPriority(NotificationCompat.PRIORITY_DEFAULT)

			// Provide a large icon, shown with the notification in the
			// notification drawer.
			.setLargeIcon(picture)

			// Set the "ticker" text
			.setTicker(ticker)

			// Show a number. This is useful when stacking notifications of
			// a single type.
			.setNumber(number)

			// Set the ringtone for the notification
			.setSound(Uri.parse(SB.settings().getDailyReminderRingtone()))

			// Set the pending intent to be initiated when the user touches
			// the notification.
			.setContentIntent(pendingIntent)

			// Auto-cancel the notification once the user touches it.
			.setAutoCancel(true);

		notify(context, builder.build());
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	private static void notify(final Context context, final Notification notification) {
		final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			// Tag plus id 0 must match the pair used in cancel, or the notification cannot be
			// removed.
			nm.notify(NOTIFICATION_TAG, 0, notification);
		} else {
			// This branch passes only an int id, so the tag's hash serves as the id. cancel uses
			// the same hash.
			nm.notify(NOTIFICATION_TAG.hashCode(), notification);
		}
	}

	/**
	 * Cancels any notifications of this type previously shown using
	 * {@link #notify(Context, String, int)}.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static void cancel(final Context context) {
		final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			nm.cancel(NOTIFICATION_TAG, 0);
		} else {
			nm.cancel(NOTIFICATION_TAG.hashCode());
		}
	}

	/**
	 * returns a random reminder to display in the daily reminder notification
	 */
	public static String randomReminder() {
		// nextInt throws when DAILY_REMINDERS is empty. Otherwise the index is in 0..length-1.
		int random = new Random().nextInt(SB.DAILY_REMINDERS.length);
		return SB.DAILY_REMINDERS[random];
	}
}

/*
 * Counts rating events in the app's shared preferences and asks for a rating on every fifth one.
 * Each call to logEvent raises the stored count, and the call that reaches EVENTS_UNTIL_PROMPT
 * resets it to zero and shows the dialog. Choosing to rate or to decline stores a flag that makes
 * every later call return early.
 */
package com.galveren.sellelia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.galveren.sellelia.SB;

/**
 * Counts rewarding events and, every EVENTS_UNTIL_PROMPT of them, asks the user to rate the app,
 * until the user has rated it or declined for good.
 */
public class RatingUtil {

    /**
     * With 5, calls one to four only store the count and the fifth shows the prompt.
     */
    public static final int EVENTS_UNTIL_PROMPT = 5;

    private static final String EVENT_COUNT = "rating_event_count";
    private static final String DONT_SHOW = "rating_dont_show";

    public static void logEvent(final Activity activity) {
        // A missing or finishing activity cannot show the dialog, and the event is then not
        // counted either.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SharedPreferences preferences = SB.settings().getPreferences();
        if (preferences.getBoolean(DONT_SHOW, false)) {
            return;
        }

        // A stored 4 becomes 5 here, which is not below the limit, so the prompt is shown.
        final int count = preferences.getInt(EVENT_COUNT, 0) + 1;
        if (count < EVENTS_UNTIL_PROMPT) {
            preferences.edit().putInt(EVENT_COUNT, count).apply();
            return;
        }

        // The count starts again whatever the answer; only "rate" and "no thanks" end the prompts.
        preferences.edit().putInt(EVENT_COUNT, 0).apply();
        // "Later" has no listener; it only closes the dialog, and as the count is already zero the
        // prompt returns after five more events.
        new AlertDialog.Builder(activity)
                .setTitle("Enjoying the app?")
                .setMessage("If you like it, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before the store is opened, so the prompt does not
                        // come back once the user has chosen to rate.
                        preferences.edit().putBoolean(DONT_SHOW, true).apply();
                        final String packageName = activity.getPackageName();
                        try {
                            // The market scheme opens the store app; when no app handles it, the
                            // same listing opens as a web page instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining ends the prompts for good, the same way as rating.
                        preferences.edit().putBoolean(DONT_SHOW, true).apply();
                    }
                })
                .show();
    }
}

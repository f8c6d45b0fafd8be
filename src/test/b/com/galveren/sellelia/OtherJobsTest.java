/*
 * Robolectric tests cover help and science pages, the settings screen, the daily reminder chain
 * from alarm to notification, and the share and rating prompts after awards, each from a freshly
 * signed-up home activity. The reminder test does not let the platform deliver anything: it takes
 * the intents saved in the alarm and notification shadows and hands them to the receivers, the
 * IntentService and a new MainActivity itself. alarms() gives the shadow AlarmManager that
 * settings and dailyReminder use to see what is scheduled or cleared. find and assertPage walk a
 * PreferenceScreen and open its pages in the browser dialog.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TimePicker;

import com.galveren.sellelia.common.Time;
import com.galveren.sellelia.notification.DailyReminderBootReceiver;
import com.galveren.sellelia.notification.DailyReminderReceiver;
import com.galveren.sellelia.notification.DailyReminderSchedulingService;
import com.galveren.sellelia.ui.HelpActivity;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, settings, the daily reminder, share and rating prompts. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    /**
     * Home activity from signUp; only its menu, fragments and started activities are used here.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Only the call's effect is needed; the returned server is not kept.
        BHost.server();
        BHost.bindService();
        String name = "other" + System.nanoTime() % 1000000;
        // The modulo keeps six digits of nanoTime, e.g. 123456789012 gives "other789012".
        home = BHost.signUp(name, name + "@example.com", "secret123", null);
    }

    /** Help pages and science cards open in the browser dialog; a list's science item shows its card. */
    @Test
    public void help() throws Exception {
        // Opening the quest list first makes the science menu item show the quests' card.
        BHost.drawer(home, "Quests");
        shadowOf(home).clickMenuItem(R.id.action_science);
        // The card's dialog fragment is tagged with its title, here "Why quests work".
        BHost.waitFor("the science card", () -> home.getFragmentManager().findFragmentByTag("Why quests work") != null);
        View browser = ((DialogFragment) home.getFragmentManager().findFragmentByTag("Why quests work")).getView();
        // The WebView's last loadDataWithBaseURL data must hold the card's text.
        assertTrue(shadowOf((WebView) browser.findViewById(R.id.browser)).getLastLoadDataWithBaseURL().data.contains("Small steps"));

        shadowOf(home).clickMenuItem(R.id.action_help);
        PreferenceActivity help = (PreferenceActivity) BHost.follow();
        assertTrue(help instanceof HelpActivity);
        PreferenceScreen screen = help.getPreferenceScreen();
        // Science cards appear on the help screen only after loading, so the title is awaited
        // before its page is opened.
        BHost.waitFor("the science cards", () -> find(screen, "Why Sleep Matters") != null);
        // The faq page is found by key; the science card by its title through find.
        assertPage(help, screen, screen.findPreference("faq"), "How to play.");
        assertPage(help, screen, find(screen, "Why Sleep Matters"), "Rest restores");
    }

    /** The settings switch sound and themed shadows, set the reminder time (re-arming the alarm), pick the ringtone, and turn the reminder off. */
    @Test
    public void settings() throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_settings);
        PreferenceActivity settings = (PreferenceActivity) BHost.follow();
        assertTrue(settings instanceof SettingsActivity);
        PreferenceScreen screen = settings.getPreferenceScreen();

        // One click toggles each switch: sound reads false afterwards and themed shadows true.
        screen.findPreference(SBSettings.SOUND_ENABLED).performClick(screen);
        screen.findPreference(SBSettings.THEME_SHADOWS_ENABLED).performClick(screen);
        assertNull(screen.findPreference(SBSettings.THEME_ACTIONBARS_ENABLED));  // nothing reads it
        assertFalse(SB.settings().isSoundEnabled());
        assertTrue(SB.settings().getIsThemedShadowsEnabled());

        screen.findPreference(SBSettings.REMINDER_TIME).performClick(screen);
        // The reminder time preference shows an AlertDialog whose view is the TimePicker.
        AlertDialog timeDialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker picker = (TimePicker) shadowOf(timeDialog).getView();
        picker.setCurrentHour(21);
        picker.setCurrentMinute(30);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BHost.idle();
        assertEquals(21, SB.settings().getDailyReminderTime().getHour());
        // Both times are cut to whole seconds, so the next alarm must fall in the same second as
        // the next 21:30 from Time.getNextCalendar.
        assertEquals(new Time(21, 30).getNextCalendar().getTimeInMillis() / 1000, alarms().getNextScheduledAlarm().triggerAtTime / 1000);

        screen.findPreference(SBSettings.REMINDER_RINGTONE).performClick(screen);
        // The ringtone preference starts the system ringtone picker for a result; the test answers
        // it directly.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
        Uri chime = Uri.parse("content://media/internal/audio/media/7");
        // The picked URI comes back in EXTRA_RINGTONE_PICKED_URI and is stored as its string form.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chime));
        assertEquals(chime.toString(), SB.settings().getDailyReminderRingtone());

        // Turning the reminder off must also cancel the alarm set above.
        screen.findPreference(SBSettings.REMINDER_ENABLED).performClick(screen);
        assertFalse(SB.settings().getIsDailyReminderEnabled());
        assertNull(alarms().getNextScheduledAlarm());
    }

    /** The daily alarm (set at start) wakes the receiver, whose service posts a notification that opens the home; after boot the alarm is set again. */
    @Test
    public void dailyReminder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The alarm already exists from startup, with the default time 08:00.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(new Time("08:00").getNextCalendar().getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        // The alarm repeats every INTERVAL_DAY.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The PendingIntent's saved intent is what the alarm would deliver to the receiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;  // RoboSpice's own service
        // With the queue of started services emptied, the next started service read below is the
        // one onReceive starts.
        new DailyReminderReceiver().onReceive(app, fired);
        Intent work = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DailyReminderSchedulingService.class.getName(), work.getComponent().getClassName());
        // handleIntent runs the service's work synchronously, so the notification exists right
        // after.
        Robolectric.buildIntentService(DailyReminderSchedulingService.class, work).handleIntent();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        String text = shadowOf(notification).getContentText().toString();
        // The content text is one of the strings in SB.DAILY_REMINDERS.
        assertTrue(java.util.Arrays.asList(SB.DAILY_REMINDERS).contains(text));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's intent may carry no navigation item, in which case the opened home is
        // expected on "activity".
        String item = open.getStringExtra(MainActivity.EXTRA_NAVIGATION_ITEM);
        Activity opened = BHost.launch(MainActivity.class, open);
        // The activity must stay open when launched from the notification's intent.
        assertFalse(opened.isFinishing());
        assertEquals(item == null ? "activity" : item, SB.app().getCurrentNavigationItem().getKey());

        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);  // a reboot clears the alarms
        // Cancelling with the alarm's own PendingIntent leaves nothing scheduled.
        assertNull(alarms().getNextScheduledAlarm());
        android.content.ComponentName boot = new android.content.ComponentName(app, DailyReminderBootReceiver.class);
        // getComponentEnabledSetting returns DEFAULT unless the setting was changed, so ENABLED
        // shows the app turned the boot receiver on.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(boot));
        // The receiver is called directly with BOOT_COMPLETED and must schedule the 08:00 alarm
        // again.
        new DailyReminderBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(new Time("08:00").getNextCalendar().getTimeInMillis() / 1000, alarms().getNextScheduledAlarm().triggerAtTime / 1000);
    }

    /** The awards offer sharing (a text app, or the tweet page without a Twitter client); the fifth awards ask for a rating. */
    @Test
    public void shareAndRate() throws Exception {
        // A hand-built ResolveInfo with package and class names lets the share Intent's component
        // be checked below.
        ResolveInfo notes = new ResolveInfo();
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "org.example.notes";
        notes.activityInfo.name = "org.example.notes.Share";
        notes.activityInfo.applicationInfo = new ApplicationInfo();
        notes.activityInfo.applicationInfo.packageName = "org.example.notes";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), notes);

        SBListFragment list = BHost.drawer(home, "Power Ups");
        shadowOf(home).clickMenuItem(R.id.action_new);
        BHost.idle();
        ((EditText) home.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.edit_text_title)).setText("Stretch");
        shadowOf(home).clickMenuItem(R.id.action_save);
        BHost.waitFor("the power-up", () -> BHost.titles(list).contains("Stretch"));

        // Five activations: the first also exercises sharing, and every round checks when the
        // rating prompt appears.
        for (int i = 1; i <= 5; i++) {
            BHost.card(list, "Stretch").findViewById(R.id.action_button).performClick();
            BHost.waitFor("the awards", () -> home.getFragmentManager().findFragmentByTag("awards") != null);
            BHost.idle();
            DialogFragment awards = (DialogFragment) home.getFragmentManager().findFragmentByTag("awards");
            View view = awards.getDialog().getWindow().getDecorView();
            if (i == 1) {
                view.findViewById(R.id.share_button).performClick();
                BHost.idle();
                View share = ((DialogFragment) home.getFragmentManager().findFragmentByTag("share")).getView();
                GridView grid = (GridView) share.findViewById(R.id.resolver_grid);
                // Position 0 is the notes handler registered above.
                grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
                Intent sent = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_SEND, sent.getAction());
                assertEquals("org.example.notes.Share", sent.getComponent().getClassName());
                assertEquals("I activated Stretch Power-up", sent.getStringExtra(Intent.EXTRA_TEXT));

                // No handler is registered for a Twitter client, so the button opens a VIEW intent
                // carrying the text as its "text" query parameter.
                view.findViewById(R.id.share_twitter_button).performClick();
                BHost.idle();
                Intent tweet = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, tweet.getAction());
                assertEquals("I activated Stretch Power-up", tweet.getData().getQueryParameter("text"));
            }
            // The latest dialog before dismissing tells whether dismissing the awards opened a new
            // one.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            awards.getDialog().dismiss();
            BHost.idle();
            // Rounds one to four must not open the rating prompt; only the fifth dismissal does.
            if (i < 5) assertTrue("no rating prompt yet", ShadowAlertDialog.getLatestAlertDialog() == before);
        }
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enjoying the app?", shadowOf(rate).getTitle().toString());
        // Accepting the prompt opens the market details page for the app's package.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BHost.idle();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.galveren.sellelia"), market.getData());
    }

    // ------------------------------------------------------------------

    private static ShadowAlarmManager alarms() {
        // Shadow of the application's AlarmManager, whose next scheduled alarm the tests read.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Matches the title against each top-level preference only, using String.valueOf so a null
     * title compares as "null"; returns null when nothing matches.
     */
    private static Preference find(PreferenceScreen screen, String title) {
        for (int i = 0; i < screen.getPreferenceCount(); i++)
            if (title.contentEquals(String.valueOf(screen.getPreference(i).getTitle()))) return screen.getPreference(i);
        return null;
    }

    /** Opens the page preference and waits for its browser to show the text. */
    private static void assertPage(Activity help, PreferenceScreen screen, Preference page, String text) throws Exception {
        // The page is clicked through the screen, and its browser dialog is then the latest
        // AlertDialog.
        page.performClick(screen);
        BHost.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WebView browser = (WebView) dialog.getWindow().getDecorView().findViewById(R.id.browser);
        BHost.waitFor("the page " + text, () -> shadowOf(browser).getLastLoadDataWithBaseURL() != null
                && shadowOf(browser).getLastLoadDataWithBaseURL().data.contains(text));
        // Dismissing closes this page's dialog before the next page is opened.
        dialog.dismiss();
    }
}

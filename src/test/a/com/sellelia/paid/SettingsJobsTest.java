/*
 * Checks the settings screens and push handling end to end against the ApiServer. setUp signs up a
 * verified user over HTTP. openDashboard stores the login results in the app's preferences,
 * launches the app through AHost and expects the dashboard; openSettings goes on to the settings
 * list. Rows are tapped with raw touch events, and dialogs and toasts are read through Robolectric
 * shadows. Each test then compares what the screens show and what the server holds after the
 * user's actions. pushMessage drives MyFirebaseService directly for the token upload and the
 * invitation notification.
 */
package com.sellelia.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.paid.fcm.MyFirebaseService;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity;
import com.sellelia.paid.ui.activities.login.LoginActivity;
import com.sellelia.paid.ui.activities.setting.SettingActivity;
import com.sellelia.paid.utils.SuperConstants;
import com.sellelia.paid.utils.ktx.SharedPreferenceKtxKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.a.ApiServer;

/**
 * The settings screens reached from the dashboard's settings button, and a push
 * message handed to the app's Firebase service, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Used at sign-up and by every login here; changePassword changes it only for its own user.
     */
    static final String PASSWORD = "Secret#123";
    /**
     * The counter keeps addresses distinct even if two tests read the same nanoTime.
     */
    static final AtomicInteger SEQ = new AtomicInteger();
    /**
     * One client is shared by every call, so connections are pooled across tests.
     */
    static final OkHttpClient HTTP = new OkHttpClient();
    ApiServer server;
    String email;

    @Before
    public void setUp() throws Exception {
        server = AHost.setUp();
        email = "set" + SEQ.incrementAndGet() + "-" + System.nanoTime() + "@example.com";
        // Every test begins with a verified user who has already seen the plans.
        signUp(email);
    }

    /** One call to the stand-in API; returns its "data" (throws on a status other than 200). */
    static JsonObject api(String method, String path, String token, JsonObject body) throws Exception {
        // Paths are joined without a leading slash, so baseUrl is expected to end with one.
        Request.Builder b = new Request.Builder().url(AHost.server().baseUrl() + path);
        if (token != null) b.header("Authorization", "Bearer " + token);
        // OkHttp requires a body on POST, so a body-less POST sends "{}"; other methods without a
        // body send none, as in a plain GET.
        b.method(method, body == null && !"POST".equals(method) ? null
                : RequestBody.create(body == null ? "{}" : body.toString(), MediaType.get("application/json")));
        try (Response r = HTTP.newCall(b.build()).execute()) {
            // The body is parsed before the status check so a failure message carries the server's
            // JSON. A non-JSON body fails here with a parse error instead.
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // logOut relies on this message containing the server's error text.
            if (r.code() != 200) throw new AssertionError(path + ": " + o);
            // Gson returns null when "data" is absent, and callers then fail on their next access.
            return o.getAsJsonObject("data");
        }
    }

    /**
     * Takes alternating keys and values and stores every value as a JSON string. An odd count
     * throws on the last key.
     */
    static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** Signs a verified user up through the API, with the plans seen; returns an access token. */
    static String signUp(String email) throws Exception {
        api("POST", "v1/user/auth/register", null, json("email", email, "password", PASSWORD, "first_name", "Sam",
                "last_name", "Tester", "username", email.substring(0, email.indexOf('@')), "dob", "1990-01-01"));
        // Verifying before login lets the dashboard admit the user without a detour to
        // verification.
        api("POST", "v1/user/auth/email-verification/" + AHost.server().verificationToken(email), null, null);
        JsonObject body = new JsonObject();
        body.addProperty("is_plan_viewed", true);
        // The access token sits at details.tokens.access.token in the login answer.
        String token = login(email, PASSWORD).getAsJsonObject("tokens").getAsJsonObject("access").get("token").getAsString();
        // Marking the plans viewed keeps the dashboard from leading to the account types.
        api("POST", "v1/user/profile/update", token, body);
        return token;
    }

    static JsonObject login(String email, String password) throws Exception {
        // Returns data.details, which holds both the tokens and the user.
        return api("POST", "v1/user/auth/login", null, json("email", email, "password", password)).getAsJsonObject("details");
    }

    static SharedPreferences prefs() {
        return SharedPreferenceKtxKt.getGetSharedPreference(RuntimeEnvironment.getApplication());
    }

    /** Logs in through the API, stores what LoginActivity stores, and starts the app from its splash to the dashboard. */
    DashboardActivity openDashboard() throws Exception {
        return openDashboard(email);
    }

    static DashboardActivity openDashboard(String email) throws Exception {
        // Each open logs in afresh, so it gets new tokens rather than reusing earlier ones.
        JsonObject details = login(email, PASSWORD);
        JsonObject user = details.getAsJsonObject("user");
        // commit() writes synchronously, so the keys are stored before AHost.start launches the
        // app.
        prefs().edit().putString("ACCESS_TOKEN", details.getAsJsonObject("tokens").getAsJsonObject("access").get("token").getAsString())
                .putString("REFRESH_TOKEN", details.getAsJsonObject("tokens").getAsJsonObject("refresh").get("token").getAsString())
                .putString("user_type", user.get("user_type").getAsString())
                .putString("first_name", user.get("first_name").getAsString())
                .putBoolean("VERIFIED_ONCE", true)
                .putString("user_email", email)
                .putString("USER_ID", user.get("id").getAsString()).commit();
        AHost.start();
        Activity next = AHost.next("the dashboard");
        // Any other first activity, such as login or verification, fails here and is named in the
        // message.
        assertTrue("dashboard expected, got " + next, next instanceof DashboardActivity);
        return (DashboardActivity) next;
    }

    /** The dashboard's settings button: the settings list. */
    SettingActivity openSettings() throws Exception {
        return openSettings(email);
    }

    static SettingActivity openSettings(String email) throws Exception {
        DashboardActivity d = openDashboard(email);
        AHost.click(d, R.id.iv_setting);
        Activity s = AHost.next("the settings");
        assertTrue(s instanceof SettingActivity);
        return (SettingActivity) s;
    }

    /** Taps the row at the position of the settings list (its RecyclerItemClickListener reads a tap). */
    static void tapRow(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_setting);
        // Scrolling and idling lay the row out; findViewByPosition returns null for a row that is
        // not laid out.
        rv.scrollToPosition(position);
        AHost.idle();
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        // getLeft and getTop are relative to the RecyclerView, which is also the frame the touch
        // events are dispatched in.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 20 ms apart, form a short tap that item-touch listeners
        // read as a click.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        rv.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(up);
        // Idling lets the navigation started by the tap complete before the caller looks.
        AHost.idle();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_settings).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The dialog shown last that is still showing and holds the view. */
    static Dialog dialogWith(int id) {
        // Walks from the newest shown dialog back, skipping dismissed ones, so a dialog opened
        // over another is found first.
        List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        // The message names the view by its resource entry name rather than its number.
        throw new AssertionError("no dialog showing " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The text of the app's custom toast shown last. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null when no toast was shown or the latest has no custom view; otherwise its
        // tv_toast_title text.
        return t == null || t.getView() == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast_title)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The profile shows the server's values; editing the first name saves it on the server. */
    @Test
    public void profileViewAndEdit() throws Exception {
        SettingActivity s = openSettings();
        tapRow(s, 0);
        // Waits for the profile's first name to arrive from the server before checking the other
        // fields.
        AHost.waitFor("the profile", () -> "Sam".equals(text(s, R.id.et_first_name_profile)));
        assertEquals(email, text(s, R.id.et_email_address_profile));
        assertEquals("Tester", text(s, R.id.et_last_name_profile));
        // The first-name icon is clicked before typing, as the profile screen expects before the
        // field is edited.
        AHost.click(s, R.id.iv_first_name_profile);
        AHost.type(s, R.id.et_first_name_profile, "Samira");
        AHost.click(s, R.id.bt_save_changes_profile);
        // Both the server copy and the name kept in preferences must change.
        AHost.waitFor("the new name on the server", () -> "Samira".equals(server.user(email).get("first_name").getAsString()));
        AHost.waitFor("the stored name", () -> "Samira".equals(prefs().getString("first_name", "")));
    }

    /** Deleting the account from the profile deletes it on the server and leaves for the login screen. */
    @Test
    public void deleteAccount() throws Exception {
        SettingActivity s = openSettings();
        tapRow(s, 0);
        AHost.waitFor("the profile", () -> "Sam".equals(text(s, R.id.et_first_name_profile)));
        AHost.click(s, R.id.tv_delete_account_profile);
        // The confirmation dialog must be open before its delete action is clicked.
        Dialog d = AHost.dialog();
        assertNotNull(d);
        d.findViewById(R.id.tv_delete_account).performClick();
        Activity next = AHost.next("the login screen");
        assertTrue(next instanceof LoginActivity);
        try {
            // server.user throws IllegalArgumentException for an unknown address, which is the
            // passing case here.
            server.user(email);
            fail("the account is still there");
        } catch (IllegalArgumentException gone) {
            // the server no longer finds a deleted account
        }
        // An empty access token shows that the stored session was cleared.
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));
    }

    /** A new password that meets the rules is saved on the server; the screen returns to the list. */
    @Test
    public void changePassword() throws Exception {
        SettingActivity s = openSettings();
        tapRow(s, 1);
        AHost.type(s, R.id.et_old_password_change, PASSWORD);
        AHost.type(s, R.id.et_new_password_change, "Better#456");
        AHost.type(s, R.id.et_confirm_password_change, "Better#456");
        AHost.click(s, R.id.bt_change_password);
        // The toast shows the change succeeded on the screen's side.
        AHost.waitFor("the confirmation", () -> "Password changed".equals(toast()));
        // Login throws unless the server accepts the new password, so this proves it was saved.
        login(email, "Better#456");
        // rv_setting reappearing means the screen went back to the list.
        AHost.waitFor("the list again", () -> s.findViewById(R.id.rv_setting) != null);
    }

    /** The preference rows switch notifications off and the daily reminder on, on the server. */
    @Test
    public void preferences() throws Exception {
        SettingActivity s = openSettings();
        tapRow(s, 2);
        // The new profile has notifications on and the reminder off; the wait lets the switches
        // take those values.
        AHost.waitFor("the switches as the profile has them",
                () -> ((com.suke.widget.SwitchButton) s.findViewById(R.id.sw_notification_pref)).isChecked());
        assertFalse(((com.suke.widget.SwitchButton) s.findViewById(R.id.sw_reminder_pref)).isChecked());
        // The cards are clicked rather than the switches; the server flag then flips.
        AHost.click(s, R.id.cv_notifications_pref);
        AHost.waitFor("notifications off", () -> !server.user(email).get("is_notifications_enable").getAsBoolean());
        AHost.click(s, R.id.cv_daily_reminder_pref);
        AHost.waitFor("the reminder on", () -> server.user(email).get("is_daily_reminder_enable").getAsBoolean());
        // The switch reflects the change once the server holds it.
        assertFalse(((com.suke.widget.SwitchButton) s.findViewById(R.id.sw_notification_pref)).isChecked());
    }

    /**
     * The reminder time picked on the reminder screen is saved on the server and shown, and no
     * picker opens again; opening the screen leaves the daily reminder as it was.
     */
    @Test
    public void reminderTime() throws Exception {
        // notifications allowed, so the switch's change on opening reaches the server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        SettingActivity s = openSettings();
        tapRow(s, 2);
        // The preferences screen must be visible before its reminder-time card is clicked.
        AHost.waitFor("the preferences", () -> s.findViewById(R.id.sv_pref).isShown());
        AHost.click(s, R.id.cv_reminder_time_pref);
        assertEquals(s.getString(R.string.reminder_time), title(s));
        // The time can be picked while the switch, set from the profile, is on.
        AHost.waitFor("the switch on", () -> ((com.suke.widget.SwitchButton) s.findViewById(R.id.sw_daily_reminder_pref)).isChecked());
        AHost.click(s, R.id.rl_reminder_time);
        // The picker is set and confirmed in code, as a user would pick 18:30.
        TimePickerDialog picker = (TimePickerDialog) AHost.dialog();
        picker.updateTime(18, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server keeps 24-hour "18:30", while the screen shows 12-hour "6:30" with PM
        // underneath.
        AHost.waitFor("the time on the server", () -> server.user(email).has("reminder_time")
                && "18:30".equals(server.user(email).get("reminder_time").getAsString()));
        AHost.waitFor("the time shown", () -> "6:30".equals(text(s, R.id.tv_reminder_time_value)));
        assertEquals("PM", text(s, R.id.tv_time_subtext));
        // The reminder flag stays false, so opening the screen left it as it was.
        assertFalse(server.user(email).get("is_daily_reminder_enable").getAsBoolean());
        // Counts pickers still showing, so a picker reopened after the pick fails here.
        assertEquals("pickers after the pick", 0, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(p -> p instanceof TimePickerDialog && p.isShowing()).count());
    }

    /**
     * The web pages, contact us, and the rule of which row does what: each row of the list, by its position in
     * R.array.settings, opens its screen under its title; terms, privacy and FAQ load their pages,
     * contact us the help desk.
     */
    @Test
    public void settingsRows() throws Exception {
        SettingActivity s = openSettings();
        String[] labels = s.getResources().getStringArray(R.array.settings);
        // Nine labels: the eight rows in screens below plus log out at position 8, used by logOut.
        assertEquals(9, labels.length);
        // screens, titles and pages are parallel arrays indexed by row; a null page means the row
        // loads no web page.
        int[] screens = {R.id.profileFragment, R.id.changePasswordFragment, R.id.preferenceFragment, R.id.manageSettingFragment,
                R.id.webViewFragment, R.id.webViewFragment, R.id.webViewFragment, R.id.contactUsFragment};
        String[] titles = {s.getString(R.string.profile), s.getString(R.string.change_password), s.getString(R.string.notifications),
                labels[3], SuperConstants.SettingWeb.TERMS.getValue(), SuperConstants.SettingWeb.PRIVACY.getValue(),
                SuperConstants.SettingWeb.FAQ.getValue(), s.getString(R.string.contact_us)};
        String[] pages = {null, null, null, null, SuperConstants.WebViewUrls.TERMS.getValue(),
                SuperConstants.WebViewUrls.PRIVACY.getValue(), SuperConstants.WebViewUrls.FAQ.getValue(), "https://help-desk.example/"};
        // The settings host's controller reports which destination each tap reached.
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(s, R.id.container_setting);
        for (int row = 0; row < screens.length; row++) {
            tapRow(s, row);
            assertEquals("row " + row + " (" + labels[row] + ")", screens[row], nav.getCurrentDestination().getId());
            assertEquals(titles[row], title(s));
            if (pages[row] != null) {
                // Row 7, contact us, loads into its own web view; terms, privacy and FAQ share
                // another.
                WebView web = s.findViewById(row == 7 ? R.id.web_view_zendesk : R.id.web_view_settings);
                assertEquals(pages[row], shadowOf(web).getLastLoadedUrl());
            }
            // Going back to the list before the next row is needed because tapRow looks for
            // rv_setting.
            s.onBackPressed();
            AHost.idle();
            assertEquals(R.id.settingFragment2, nav.getCurrentDestination().getId());
        }
    }

    /**
     * The manage-subscription screen shows the free player account; free trial, purchase and
     * a promo code are refused by the billing stand-in, and the account stays unpaid.
     */
    @Test
    public void manageSubscription() throws Exception {
        SettingActivity s = openSettings();
        tapRow(s, 3);
        // Row 3 is manage subscription; its scroll view showing means the status has loaded.
        AHost.waitFor("the status", () -> s.findViewById(R.id.sv_manage_sub).isShown());
        // A new user is a free player, so the player card shows with an upgrade link and no cancel
        // option.
        assertTrue(s.findViewById(R.id.cv_player_card).isShown());
        assertFalse(s.findViewById(R.id.cv_hero_card_hero).isShown());
        assertTrue(s.findViewById(R.id.tv_upgrade_manage_setting).isShown());
        assertFalse(s.findViewById(R.id.tv_cance_sub).isShown());
        // The hero price loads separately, so it is waited for.
        AHost.waitFor("the hero plan's price", () -> "4.99".equals(text(s, R.id.tv_price_hero_2)));

        AHost.click(s, R.id.cv_free_trial_card);
        AHost.waitFor("the trial refused", () -> "Payments are not available".equals(toast()));
        // Reset so that the next wait cannot pass on this earlier toast.
        ShadowToast.reset();

        AHost.click(s, R.id.tv_upgrade_manage_setting);
        // dialogWith picks the newest dialog holding the price view.
        Dialog upgrade = dialogWith(R.id.tv_price_upgrade);
        assertEquals("4.99", ((TextView) upgrade.findViewById(R.id.tv_price_upgrade)).getText().toString());
        upgrade.findViewById(R.id.bt_action_button).performClick();
        AHost.waitFor("the purchase refused", () -> "Payments are not available".equals(toast()));

        AHost.click(s, R.id.tv_upgrade_manage_setting);
        // The promo link inside the upgrade dialog opens a further dialog, found after idling.
        dialogWith(R.id.tv_promo_code).findViewById(R.id.tv_promo_code).performClick();
        AHost.idle();
        Dialog promo = dialogWith(R.id.et_promo_code);
        ((TextView) promo.findViewById(R.id.et_promo_code)).setText("FREE-HERO");
        promo.findViewById(R.id.bt_yes).performClick();
        TextView error = promo.findViewById(R.id.tv_error_promo);
        // The refusal shows in the dialog's error text rather than as a toast.
        AHost.waitFor("the code refused", () -> error.isShown());
        assertEquals("Payments are not available", error.getText().toString());

        // After all three attempts the server still has the user unsubscribed and a player.
        JsonObject user = server.user(email);
        assertFalse(user.get("is_subscribed").getAsBoolean());
        assertEquals("player", user.get("user_type").getAsString());
        assertTrue(s.findViewById(R.id.cv_player_card).isShown());
    }

    /** The log-out row ends the session on the server and leaves for the login screen. */
    @Test
    public void logOut() throws Exception {
        SettingActivity s = openSettings();
        // The token is read before logging out so it can be tried afterwards.
        String token = prefs().getString("ACCESS_TOKEN", "");
        // Row 8 is log out, the last label of R.array.settings.
        tapRow(s, 8);
        Activity next = AHost.next("the login screen");
        assertTrue(next instanceof LoginActivity);
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));
        try {
            // api throws AssertionError on any status other than 200, with the server's body in
            // the message.
            api("GET", "v1/user/profile", token, null);
            fail("the old token still works");
        } catch (AssertionError signedOut) {
            assertTrue(signedOut.getMessage().contains("Unauthorized"));
        }
    }

    /**
     * Firebase hands the service a new token, which the dashboard sends to the server; a
     * message about a squad invitation shows a notification whose tap opens the dashboard and then
     * the invitation.
     */
    @Test
    public void pushMessage() throws Exception {
        // The "host-" prefix gives a second user, who owns the challenge.
        String hostToken = signUp("host-" + email);
        JsonObject challenge = new JsonObject();
        challenge.addProperty("title", "Cold Showers");
        challenge.addProperty("epic_win", "A sauna");
        challenge.addProperty("resilience", "Physical");
        long challengeId = api("POST", "v1/user/challenge", hostToken, challenge).getAsJsonObject("result").get("id").getAsLong();
        // The ApiServer records an invitation of this test's user to the host's challenge and
        // returns its id.
        long invitationId = server.invite(email, challengeId);

        // The service is built directly rather than through Firebase, so its callbacks can be
        // called by the test.
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        // The token is given before the dashboard opens; per the test's description the dashboard
        // is what sends it on.
        service.onNewToken("fcm-token-1");
        AHost.idle();
        openDashboard();
        // The server keeps device tokens keyed by the device's ANDROID_ID.
        AHost.waitFor("the device token on the server", () -> server.user(email).has("device_tokens")
                && "fcm-token-1".equals(server.user(email).getAsJsonObject("device_tokens")
                .get(Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID)).getAsString()));

        Bundle fcm = new Bundle();
        // notificationType, id and invitation_id are the data fields whose values are checked
        // later in the opened invitation's extras.
        fcm.putString("notificationType", "squad_challenge");
        fcm.putString("id", String.valueOf(challengeId));
        fcm.putString("invitation_id", String.valueOf(invitationId));
        fcm.putString("gcm.n.e", "1");
        // The gcm.notification keys carry the title and body that RemoteMessage exposes as its
        // notification.
        fcm.putString("gcm.notification.title", "New invitation");
        fcm.putString("gcm.notification.body", "You are invited to Cold Showers");
        service.onMessageReceived(new RemoteMessage(fcm));
        AHost.idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted for the one message.
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("New invitation", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You are invited to Cold Showers", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Firing the content intent opens the dashboard first, which then opens the invitation.
        n.contentIntent.send();
        Activity dashboard = AHost.next("the dashboard from the notification");
        assertTrue(dashboard instanceof DashboardActivity);
        Activity invite = AHost.next("the invitation");
        assertTrue(invite instanceof InviteDetailActivity);
        Bundle extras = invite.getIntent().getExtras();
        // The invitation screen receives the challenge id, the invitation id and the squad type in
        // its extras.
        assertEquals(String.valueOf(challengeId), extras.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_ID.getValue()));
        assertEquals(String.valueOf(invitationId), extras.getString(SuperConstants.DiscoverSquadChallenge.ID.getValue()));
        assertEquals(SuperConstants.DiscoverSquadChallenge.SQUAD.getValue(),
                extras.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.getValue()));
    }
}

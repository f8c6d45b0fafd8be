package com.sellelia.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.utils.ktx.SharedPreferenceKtxKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.a.ApiServer;

/**
 * The dashboard and its tabs, from the app's start (SplashActivity) against the
 * stand-in server, for a user who signed up and verified the e-mail through the server's API.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    static final AtomicInteger SEQ = new AtomicInteger();
    static final OkHttpClient HTTP = new OkHttpClient();
    ApiServer server;
    String email;

    @Before
    public void setUp() throws Exception {
        server = AHost.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        email = "dash" + SEQ.incrementAndGet() + "-" + System.nanoTime() + "@example.com";
    }

    /** One call to the stand-in API; returns its "data". */
    static JsonObject api(String method, String path, String token, JsonObject body) throws Exception {
        Request.Builder b = new Request.Builder().url(AHost.server().baseUrl() + path);
        if (token != null) b.header("Authorization", "Bearer " + token);
        if (body == null && !method.equals("GET")) body = new JsonObject();
        b.method(method, body == null ? null : RequestBody.create(body.toString(), MediaType.get("application/json")));
        try (Response r = HTTP.newCall(b.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (r.code() != 200) throw new AssertionError(path + ": " + o);
            return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
        }
    }

    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    /** Signs a verified user up through the API (plans seen) and returns the access token. */
    static String signUp(String email, String firstName) throws Exception {
        api("POST", "v1/user/auth/register", null, json("email", email, "password", "Secret#123", "first_name", firstName,
                "last_name", "Tester", "username", email.substring(0, email.indexOf('@')), "dob", "1990-01-01"));
        api("POST", "v1/user/auth/email-verification/" + AHost.server().verificationToken(email), null, null);
        JsonObject login = api("POST", "v1/user/auth/login", null, json("email", email, "password", "Secret#123"));
        String token = login.getAsJsonObject("details").getAsJsonObject("tokens").getAsJsonObject("access").get("token").getAsString();
        api("POST", "v1/user/profile/update", token, json("is_plan_viewed", true));
        return token;
    }

    /**
     * Logs the user in through the API and stores what LoginActivity stores, then starts the app
     * from SplashActivity and follows it to the dashboard.
     */
    static DashboardActivity openDashboard(String email) throws Exception {
        JsonObject details = api("POST", "v1/user/auth/login", null, json("email", email, "password", "Secret#123"))
                .getAsJsonObject("details");
        JsonObject user = details.getAsJsonObject("user");
        SharedPreferences p = SharedPreferenceKtxKt.getGetSharedPreference(RuntimeEnvironment.getApplication());
        p.edit().putString("ACCESS_TOKEN", details.getAsJsonObject("tokens").getAsJsonObject("access").get("token").getAsString())
                .putString("REFRESH_TOKEN", details.getAsJsonObject("tokens").getAsJsonObject("refresh").get("token").getAsString())
                .putString("user_type", user.get("user_type").getAsString())
                .putString("first_name", user.get("first_name").getAsString())
                .putBoolean("VERIFIED_ONCE", user.get("is_plan_viewed").getAsBoolean())
                .putString("user_email", email)
                .putString("USER_ID", user.get("id").getAsString()).commit();
        AHost.start();
        Activity next = AHost.next("the screen after the splash");
        assertTrue("dashboard expected, got " + next, next instanceof DashboardActivity);
        DashboardActivity d = (DashboardActivity) next;
        AHost.waitFor("the tabs", () -> ((BottomNavigationView) d.findViewById(R.id.bottom_navigation)).getMenu().size() > 0);
        return d;
    }

    static JsonObject data(String method, String path, String token) throws Exception {
        return api(method, path, token, null);
    }

    static String token(String email) throws Exception {
        return api("POST", "v1/user/auth/login", null, json("email", email, "password", "Secret#123"))
                .getAsJsonObject("details").getAsJsonObject("tokens").getAsJsonObject("access").get("token").getAsString();
    }

    /** Creates a challenge hosted by a new user and invites the user to it; returns its id. */
    static long invited(String email, String title) throws Exception {
        String hostToken = signUp("host-" + title.replace(' ', '-') + "-" + email, "Hosta");   // a host per challenge
        long challenge = api("POST", "v1/user/challenge", hostToken, json("title", title, "epic_win", "A sauna",
                "resilience", "Physical")).getAsJsonObject("result").get("id").getAsLong();
        AHost.server().invite(email, challenge);
        return challenge;
    }

    /** The view with the id in the last shown dialog, still showing, that holds one (a loader may have shown since). */
    static View inDialog(int id) {
        View v = findInDialogs(id);
        if (v == null) throw new AssertionError("no dialog showing a view " + id);
        return v;
    }

    static View findInDialogs(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        return AHost.texts(a).contains(text);
    }

    /** AHost.waitFor, printing the screen and the dialog if it times out. */
    static void waitOn(Activity a, String what, java.util.concurrent.Callable<Boolean> c) throws Exception {
        try {
            AHost.waitFor(what, c);
        } catch (AssertionError e) {
            System.out.println("Screen: " + AHost.texts(a) + (AHost.dialog() == null ? "" : " dialog: " + AHost.texts(AHost.dialog().getWindow().getDecorView())));
            throw e;
        }
    }

    /** Taps row i of the activity's list once it is laid out, as a finger would. */
    static void tapRow(Activity a, int listId, int i) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(listId);
        AHost.waitFor("row " + i, () -> rv.getChildCount() > i && rv.getChildAt(i).getHeight() > 0);
        tapRow(rv, i);
    }

    /** Taps the row of the list at the position (lists that listen through a touch listener, not clicks). */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AHost.idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shell shows the player tabs, the user's name, the new-invitation badge, and sends the device token. */
    @Test
    public void dashboardShell() throws Exception {
        signUp(email, "Dora");
        invited(email, "Cold Showers");

        DashboardActivity d = openDashboard(email);
        BottomNavigationView nav = d.findViewById(R.id.bottom_navigation);
        assertEquals(3, nav.getMenu().size());
        waitOn(d, "the name in the toolbar", () -> "Dora".equals(text(d, R.id.tv_title_toolbar_name)));
        waitOn(d, "the invitation badge", () -> {
            View badge = nav.findViewById(R.id.tv_discover_count);
            return badge != null && "1".equals(((TextView) badge).getText().toString())
                    && nav.findViewById(R.id.tv_discover_count_solo).isShown()
                    && "1".equals(((TextView) nav.findViewById(R.id.tv_discover_count_solo)).getText().toString());
        });
        AHost.waitFor("the device token", () -> server.user(email).has("device_tokens")
                && server.user(email).getAsJsonObject("device_tokens").has(Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID)));
    }

    /**
     * My challenges and the dashboard's archive: accepting an invitation on My challenges starts the squad and opens its
     * tab; archiving it from the toolbar moves it to History, where restoring brings it back.
     */
    @Test
    public void acceptArchiveAndRestore() throws Exception {
        String token = signUp(email, "Ari");
        invited(email, "Plank Month");
        invited(email, "Sprint Week");
        // The squad tab's first-visit tour is taken as seen: this test leaves the tab at once.
        SharedPreferenceKtxKt.getGetSharedPreference(RuntimeEnvironment.getApplication()).edit().putBoolean("SECRET_IDENTITY", true).commit();
        DashboardActivity d = openDashboard(email);
        waitOn(d, "the invitations", () -> shows(d, "Plank Month") && shows(d, "Sprint Week"));
        androidx.recyclerview.widget.RecyclerView invites = d.findViewById(R.id.rv_squads_invite_active);
        for (int i = 0; i < invites.getChildCount(); i++)
            if (AHost.texts(invites.getChildAt(i)).contains("Sprint Week")) invites.getChildAt(i).findViewById(R.id.iv_decline_squad_invite).performClick();
        waitOn(d, "the decline", () -> !shows(d, "Sprint Week") && shows(d, "Plank Month"));
        // History lists the declined invitation, and none of the Active tab's sections
        AHost.click(d, "History");
        waitOn(d, "the declined invitation", () -> d.findViewById(R.id.rv_declined_history).isShown() && shows(d, "Sprint Week"));
        assertFalse(d.findViewById(R.id.ll_active_tab).isShown());
        Object shown = invites.getAdapter();
        AHost.click(d, "Active");
        waitOn(d, "the invitation again", () -> invites.getAdapter() != shown && invites.isShown() && shows(d, "Plank Month"));
        AHost.click(d, R.id.iv_accept_squad_invitation);
        waitOn(d, "the squad tab", () -> "Plank Month".equals(text(d, R.id.tv_title_toolbar_2))
                && d.findViewById(R.id.iv_archive).isShown());
        assertEquals(1, data("GET", "v1/user/challenge?tab=active", token).getAsJsonObject("active").getAsJsonArray("squad").size());

        AHost.click(d, R.id.iv_archive);
        inDialog(R.id.bt_yes).performClick();
        AHost.waitFor("the archive", () -> data("GET", "v1/user/challenge?tab=active", token)
                .getAsJsonObject("archive").getAsJsonArray("squad").size() == 1);

        AHost.waitFor("My challenges", () -> d.findViewById(R.id.tab_library) != null && d.findViewById(R.id.tab_library).isShown());
        AHost.click(d, "History");
        waitOn(d, "the paused squad", () -> d.findViewById(R.id.rv_archived_squad).isShown() && shows(d, "Plank Month"));
        d.findViewById(R.id.rv_archived_squad).findViewById(R.id.ll_archive_solo).performClick();
        AHost.idle();
        inDialog(R.id.bt_expanded_action_button).performClick();
        AHost.waitFor("the restore", () -> data("GET", "v1/user/challenge?tab=active", token)
                .getAsJsonObject("active").getAsJsonArray("squad").size() == 1);
    }

    /** A finished trial not yet told shows the dialog once; closing it records that on the server. */
    @Test
    public void trialExpiredDialog() throws Exception {
        String token = signUp(email, "Tia");
        api("POST", "v1/user/profile/update", token, json("is_trial_completed", true));
        DashboardActivity d = openDashboard(email);
        waitOn(d, "the trial dialog", () -> findInDialogs(R.id.icon_close) != null);
        inDialog(R.id.icon_close).performClick();
        AHost.waitFor("the profile update", () -> server.user(email).get("is_trial_expire_popup_shown").getAsBoolean());
    }

    /** The Secret Lab shows the resilience streak; a new secret identity is saved and shown. */
    @Test
    public void secretLab() throws Exception {
        signUp(email, "Sam");
        DashboardActivity d = openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        waitOn(d, "the secret lab", () -> d.findViewById(R.id.tv_streak_value) != null && "0".equals(text(d, R.id.tv_streak_value)));
        AHost.click(d, R.id.rl_no_profile_squad);
        ((android.widget.EditText) inDialog(R.id.et_secret_identity)).setText("Night Owl");
        inDialog(R.id.bt_save_changes).performClick();
        AHost.waitFor("the saved identity", () -> "\"Night Owl\"".equals(String.valueOf(server.user(email).get("secret_identity"))));
        waitOn(d, "the new initial", () -> "N".equals(text(d, R.id.tv_profile_squad)));
    }

    /**
     * Explore lists the library's suggestions; opening one shows its detail, and
     * accepting it there starts the solo challenge.
     */
    @Test
    public void exploreAndAcceptSuggestion() throws Exception {
        String token = signUp(email, "Eve");
        DashboardActivity d = openDashboard(email);
        AHost.click(d, "Explore");
        waitOn(d, "the suggestions", () -> shows(d, "Move More"));
        tapRow(d.findViewById(R.id.rv_suggested_challenge_library), 0);
        Activity detail = AHost.next("the challenge detail");
        waitOn(detail, "the detail", () -> detail.findViewById(R.id.bt_accept_challenge).isShown() && shows(detail, "Move More"));
        AHost.click(detail, R.id.bt_accept_challenge);
        AHost.waitFor("the started challenge", () -> {
            com.google.gson.JsonArray solo = data("GET", "v1/user/challenge?tab=active", token).getAsJsonObject("active").getAsJsonArray("solo");
            return solo.size() == 1 && "Move More".equals(solo.get(0).getAsJsonObject().get("title").getAsString());
        });
    }

    /**
     * Accepting a squad invitation on its detail screen, opened from My challenges, switches
     * the dashboard underneath (paused meanwhile) to the squad tab.
     */
    @Test
    public void acceptInvitationFromDetail() throws Exception {
        signUp(email, "Ida");
        invited(email, "Cold Showers");
        DashboardActivity d = openDashboard(email);
        waitOn(d, "the invitation", () -> shows(d, "Cold Showers"));
        AHost.click(d, R.id.ll_challenge_invite);
        Activity invite = AHost.next("the invitation's detail");
        waitOn(invite, "the detail", () -> invite.findViewById(R.id.bt_accept_challenge).isShown());
        AHost.click(invite, R.id.bt_accept_challenge);
        AHost.back(invite, false);
        waitOn(d, "the squad tab", () -> "Cold Showers".equals(text(d, R.id.tv_title_toolbar_2)));
    }

    /**
     * Progress and its chart: after a quest and a bad guy done in a Physical challenge,
     * the progress chart holds one Physical slice of the whole score, and two skill badges show.
     */
    @Test
    public void progressChartAndBadges() throws Exception {
        String token = signUp(email, "Pat");
        long challenge = api("POST", "v1/user/challenge", token, json("id", 1)).getAsJsonObject("result").get("id").getAsLong();
        api("PATCH", "v1/user/challenge/" + challenge + "/quest/1/completed", token, null);
        api("POST", "v1/user/challenge/" + challenge + "/bad-guy/3/add-report", token, json("is_bad_guy_win", true));
        DashboardActivity d = openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        waitOn(d, "the score", () -> d.findViewById(R.id.tv_resilience_score) != null && "2".equals(text(d, R.id.tv_resilience_score)));
        com.github.mikephil.charting.charts.PieChart chart = d.findViewById(R.id.pie_chart_resilience);
        com.github.mikephil.charting.data.PieDataSet slices = ((com.github.mikephil.charting.data.PieData) chart.getData()).getDataSet();
        assertEquals(1, slices.getEntryCount());
        assertEquals(100f, slices.getEntryForIndex(0).getValue(), 0.01f);
        assertEquals(2, slices.getEntryForIndex(0).getData());
        waitOn(d, "the skill badges", () -> d.findViewById(R.id.rv_skill_badge).isShown()
                && ((androidx.recyclerview.widget.RecyclerView) d.findViewById(R.id.rv_skill_badge)).getAdapter().getItemCount() == 2);
    }

    /**
     * A challenge created from My challenges (title, epic win, the first strength, an image picked from the
     * gallery) is stored and becomes the active solo; the image goes to S3 under the key the challenge names.
     */
    @Test
    public void createChallenge() throws Exception {
        String token = signUp(email, "Cid");
        DashboardActivity d = openDashboard(email);
        waitOn(d, "My challenges", () -> d.findViewById(R.id.iv_add_challenge_play) != null && d.findViewById(R.id.iv_add_challenge_play).isShown());
        AHost.click(d, R.id.iv_add_challenge_play);
        Activity create = AHost.next("the create screen");
        AHost.type(create, R.id.et_title_create_challenge, "Read Daily");
        AHost.type(create, R.id.et_epic_win_challenge, "A new book");
        ((android.widget.Spinner) create.findViewById(R.id.sp_strength_to_build_challenge)).setSelection(1);   // Mental, the first strength
        AHost.idle();
        AHost.click(create, R.id.cv_add_photo_challenge);
        inDialog(R.id.cv_open_gallery).performClick();
        AHost.idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(galleryImage()));
        com.sellelia.paid.ui.activities.create_challenge.CreateChallengeViewModel vm =
                ((com.sellelia.paid.ui.activities.create_challenge.CreateChallengeActivity) create).getViewModel();
        AHost.waitFor("the image upload", () -> !vm.getAwsPath().isEmpty());
        String key = vm.getAwsPath();
        byte[] sent = java.nio.file.Files.readAllBytes(new java.io.File(create.getFilesDir(), "Images/" + key.substring(key.lastIndexOf('/') + 1).split("\\.", 2)[1]).toPath());
        org.junit.Assert.assertArrayEquals(sent, aws.object("example-bucket", key));
        AHost.click(create, R.id.bt_create_challenge_solo);
        AHost.waitFor("the new challenge", () -> {
            com.google.gson.JsonArray solo = data("GET", "v1/user/challenge?tab=active", token).getAsJsonObject("active").getAsJsonArray("solo");
            return solo.size() == 1 && "Read Daily".equals(solo.get(0).getAsJsonObject().get("title").getAsString())
                    && key.equals(solo.get(0).getAsJsonObject().get("file").getAsString());
        });
        long made = data("GET", "v1/user/challenge?tab=active", token).getAsJsonObject("active").getAsJsonArray("solo").get(0).getAsJsonObject().get("id").getAsLong();
        assertEquals("mental", data("GET", "v1/user/challenge/" + made, token).get("resilience").getAsString());
        AHost.waitFor("the screen to close", create::isFinishing);
    }

    static standin.a.AwsStandIn aws;

    /**
     * A picture in the gallery, as the picker hands it back: a file URI (a content URI's descriptor
     * cannot be closed under Robolectric here). The first call also starts the S3 and Cognito stand-in.
     */
    static android.net.Uri galleryImage() throws Exception {
        if (aws == null) { aws = new standin.a.AwsStandIn(); aws.start(); }
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.io.File file = new java.io.File(app.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** A subscribed hero's Solo Play tab shows the solo challenge taken up and its power-ups. */
    @Test
    public void soloPlayForSubscribedHero() throws Exception {
        String token = signUp(email, "Hal");
        server.setSubscribed(email, true);
        api("POST", "v1/user/challenge", token, json("id", 1));
        DashboardActivity d = openDashboard(email);
        d.findViewById(R.id.soloPlayFragment).performClick();
        waitOn(d, "the solo challenge", () -> shows(d, "Move More"));
    }

    /** The Reflections tab lists the notes written in challenges; deleting one removes it on the server. */
    @Test
    public void reflectionsDelete() throws Exception {
        String token = signUp(email, "Rae");
        long challenge = api("POST", "v1/user/challenge", token, json("id", 1)).getAsJsonObject("result").get("id").getAsLong();
        api("POST", "v1/user/challenge/" + challenge + "/activity/1/add-note", token, json("note", "Felt strong today"));
        DashboardActivity d = openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        waitOn(d, "the secret lab tabs", () -> shows(d, "Reflections"));
        AHost.click(d, "Reflections");
        waitOn(d, "the reflection", () -> shows(d, "Felt strong today") && shows(d, "Move More"));
        AHost.click(d, R.id.iv_delete_reflections);
        inDialog(R.id.bt_keep_account).performClick();
        AHost.waitFor("the deletion", () -> api("GET", "v1/user/secret-lab/reflections", token, null)
                .getAsJsonArray("result").size() == 0);
        waitOn(d, "the list without it", () -> !shows(d, "Felt strong today"));
    }

    /** More than two paused solos open the full history, where one is restored. */
    @Test
    public void seeAllHistoryRestore() throws Exception {
        String token = signUp(email, "Hew");
        for (int library = 1; library <= 3; library++) {
            long c = api("POST", "v1/user/challenge", token, json("id", library)).getAsJsonObject("result").get("id").getAsLong();
            api("PUT", "v1/user/challenge/" + c + "/archive-or-restore", token, json("is_archive", true, "is_reset", false));
        }
        DashboardActivity d = openDashboard(email);
        waitOn(d, "My challenges", () -> shows(d, "History"));
        AHost.click(d, "History");
        waitOn(d, "the see-all link", () -> d.findViewById(R.id.tv_see_all_paused_solo_challenges).isShown() && shows(d, "Move More"));
        AHost.click(d, R.id.tv_see_all_paused_solo_challenges);
        waitOn(d, "the full history", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity all = AHost.follow();
        waitOn(all, "the paused solos", () -> shows(all, "Move More") && shows(all, "Calm Mind") && shows(all, "Sharp Thinker"));
        all.findViewById(R.id.ll_archive_solo).performClick();
        AHost.idle();
        inDialog(R.id.bt_expanded_action_button).performClick();
        AHost.waitFor("the restore", () -> data("GET", "v1/user/challenge?tab=active", token)
                .getAsJsonObject("active").getAsJsonArray("solo").size() == 1);
        AHost.waitFor("the history to close", all::isFinishing);
    }

    /** A subscribed hero's Goals tab sums up the goal area and the specific goal the server holds. */
    @Test
    public void goalsSummary() throws Exception {
        String token = signUp(email, "Gil");
        server.setSubscribed(email, true);
        api("PATCH", "v1/user/profile/set-goal", token, json("title", "Feel stronger", "value", "physical", "note", "Ten push-ups a day", "type", "goal"));
        DashboardActivity d = openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        waitOn(d, "the secret lab tabs", () -> shows(d, "Goals"));
        AHost.click(d, "Goals");
        waitOn(d, "the goals", () -> "Feel stronger".equals(text(d, R.id.tv_goal_area_goal)) && shows(d, "Ten push-ups a day"));
    }
}

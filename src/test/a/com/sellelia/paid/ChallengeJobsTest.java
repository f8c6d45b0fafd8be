package com.sellelia.paid;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.utils.ktx.SharedPreferenceKtxKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.a.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the app's start: a challenge's activities from the Squad and Solo Play homes, its status screens, more power-ups. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest {

    ApiServer server;
    String email, token;
    long challengeId;
    JsonObject detail;

    @Before
    public void signedUp() throws Exception {
        server = AHost.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        email = "chal" + System.nanoTime() + "@example.com";
        token = DashboardJobsTest.signUp(email, "Cara");
    }

    /**
     * From the app's start to the Squad Play home; the first time, the player is invited to a
     * host's "Move More" and accepts the invitation on My challenges.
     */
    DashboardActivity home() throws Exception {
        if (challengeId == 0) {
            String host = DashboardJobsTest.signUp("host-" + email, "Hosta");
            challengeId = DashboardJobsTest.api("POST", "v1/user/challenge", host, DashboardJobsTest.json("id", 1))
                    .getAsJsonObject("result").get("id").getAsLong();
            server.invite(email, challengeId);
            // The squad tab's first-visit tour is taken as seen.
            SharedPreferenceKtxKt.getGetSharedPreference(RuntimeEnvironment.getApplication()).edit().putBoolean("SECRET_IDENTITY", true).commit();
        }
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        if (detail == null) {
            DashboardJobsTest.waitOn(d, "the invitation", () -> d.findViewById(R.id.iv_accept_squad_invitation) != null
                    && d.findViewById(R.id.iv_accept_squad_invitation).isShown());
            AHost.click(d, R.id.iv_accept_squad_invitation);
            detail = api("GET", "v1/user/challenge/" + challengeId, null);
        } else d.findViewById(R.id.squadPlayFragments).performClick();
        DashboardJobsTest.waitOn(d, "the squad home", () -> row(d, R.id.rv_other_games_squad, 2) != null && row(d, R.id.rv_horizontal_power_ups_squad, 0) != null);
        return d;
    }

    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        return rv == null || !rv.isShown() ? null : rv.getLayoutManager().findViewByPosition(i);
    }

    /** Taps the squad home's activity of the type (power-ups in their own list; bad guy, quest, ally in that order); its screen follows. */
    Activity tap(DashboardActivity d, String type) throws Exception {
        if (type.equals("power_ups")) DashboardJobsTest.tapRow(d.findViewById(R.id.rv_horizontal_power_ups_squad), 0);
        else row(d, R.id.rv_other_games_squad, java.util.Arrays.asList("bad_guy", "quests", "ally_check_in").indexOf(type))
                .findViewById(R.id.rl_games_cell).performClick();
        AHost.idle();
        return AHost.next("the " + type);
    }

    long activityOf(String type) {
        return detail.getAsJsonObject("activities").getAsJsonArray(type).get(0).getAsJsonObject().get("id").getAsLong();
    }

    JsonObject day() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("date", LocalDate.now().toString());
        JsonElement r = api("POST", "v1/user/challenge/" + challengeId + "/badge-counts", body).get("result");
        return r == null || r.isJsonNull() ? new JsonObject() : r.getAsJsonObject();
    }

    static boolean flag(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    void waitText(Activity a, String text) throws Exception {
        try {
            AHost.waitFor("\"" + text + "\"", () -> AHost.texts(a).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + " showing " + AHost.texts(a));
        }
    }

    /** Records an activity of a day through the API, as another device of the user would. */
    void doneOnServer(String type, String date) throws Exception {
        String path = type.equals("quests") ? "quest/%d/completed" : type.equals("power_ups") ? "power-up/%d/activate"
                : type.equals("ally_check_in") ? "ally/%d/checked-in" : "bad-guy/%d/add-report";
        JsonObject body = new JsonObject();
        body.addProperty("date", date);
        api(type.equals("bad_guy") ? "POST" : "PATCH", "v1/user/challenge/" + challengeId + "/" + String.format(path, activityOf(type)), body);
    }

    /** The quest, once its science card is read, is completed on the server and its success screen shows. */
    @Test
    public void questCompleted() throws Exception {
        Activity a = tap(home(), "quests");
        waitText(a, "Walk 20 minutes");
        AHost.click(a, R.id.tv_quest_science_card);
        AHost.click(a, R.id.bt_completed_quest);
        AHost.waitFor("the quest completed on the server", () -> flag(day(), "is_quest_completed"));
        waitText(a, "Continue");
        assertTrue(AHost.texts(a).toString(), AHost.texts(a).stream().noneMatch(t -> t.contains("Walk 20 minutes")));
    }

    /** The power-up is liked and activated on the server; its success screen shows. */
    @Test
    public void powerUpActivated() throws Exception {
        Activity a = tap(home(), "power_ups");
        waitText(a, "Drink a glass of water");
        AHost.click(a, R.id.iv_like_power_up);
        AHost.waitFor("the like on the server", () -> flag(activityDetail("power_ups"), "is_rated"));
        AHost.click(a, R.id.bt_accept_challenge);
        AHost.waitFor("the power-up activated on the server", () -> day().has("power_ups") && day().get("power_ups").getAsInt() == 1);
        waitText(a, "Continue");
    }

    /** The bad guy's detail (from the server), then its battle report (won, boss) recorded; success shows. */
    @Test
    public void badGuyBattleReport() throws Exception {
        Activity a = tap(home(), "bad_guy");
        JsonObject badGuy = activityDetail("bad_guy");
        waitText(a, badGuy.get("title").getAsString());
        waitText(a, badGuy.get("battle_strategy").getAsString());
        AHost.click(a, R.id.bt_accept_challenge);
        AHost.waitFor("the battle report", () -> a.findViewById(R.id.radio_battle_win) != null);
        AHost.click(a, R.id.radio_battle_win);
        AHost.click(a, R.id.radio_boss);
        AHost.click(a, R.id.bt_submit);
        AHost.waitFor("the report on the server", () -> flag(day(), "is_bad_guy_completed"));
        assertTrue(flag(day(), "is_bad_guy_win"));
        assertEquals("boss", day().get("rate_bad_guy").getAsString());
        waitText(a, "Continue");
    }

    /** A player's own ally question is refreshed from the library, and the check-in goes to the new question. */
    @Test
    public void allyCheckInWithRefreshedSuggestion() throws Exception {
        home();
        JsonObject own = new JsonObject();
        own.addProperty("type", "ally_check_in");
        own.addProperty("title", "Check in");
        own.addProperty("question", "Who made you smile today?");
        own.addProperty("oldAlly", activityOf("ally_check_in"));
        api("POST", "v1/user/challenge/" + challengeId + "/activity", own);
        Activity a = tap(home(), "ally_check_in");
        waitText(a, "Who made you smile today?");
        AHost.click(a, R.id.iv_refresh_ally_question);
        AHost.waitFor("a new question", () -> AHost.texts(a).stream().noneMatch(t -> t.contains("Who made you smile today?")));
        AHost.click(a, R.id.bt_checked_in);
        AHost.waitFor("the check-in on the server", () -> flag(day(), "is_ally_completed"));
        JsonObject now = api("GET", "v1/user/challenge/" + challengeId, null);
        JsonObject ally = now.getAsJsonObject("activities").getAsJsonArray("ally_check_in").get(0).getAsJsonObject();
        assertTrue(ally.toString(), flag(ally, "is_completed") && !"Who made you smile today?".equals(ally.get("question").getAsString()));
        waitText(a, "Continue");
    }

    /** A note is logged from the quest's notes button, then edited from its reflection in the Secret Lab. */
    @Test
    public void notesAddedAndEdited() throws Exception {
        Activity a = tap(home(), "quests");
        waitText(a, "Walk 20 minutes");
        AHost.click(a, R.id.iv_action_button_end);
        AHost.waitFor("the notes", () -> a.findViewById(R.id.et_notes) != null);
        AHost.type(a, R.id.et_notes, "Felt strong today");
        AHost.click(a, R.id.bt_log_it_notes);
        AHost.waitFor("the note on the server", () -> reflections().size() == 1);
        assertTrue(reflections().toString(), reflections().get(0).toString().contains("Felt strong today"));
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        DashboardJobsTest.waitOn(d, "the secret lab tabs", () -> DashboardJobsTest.shows(d, "Reflections"));
        AHost.click(d, "Reflections");
        DashboardJobsTest.waitOn(d, "the reflection", () -> DashboardJobsTest.shows(d, "Felt strong today"));
        AHost.click(d, R.id.iv_edit_reflections);
        Activity b = AHost.next("the note's screen");
        waitText(b, "Felt strong today");
        AHost.type(b, R.id.et_notes, "Felt strong and calm today");
        AHost.click(b, R.id.bt_log_it_notes);
        AHost.waitFor("the edited note", () -> reflections().get(0).toString().contains("Felt strong and calm today"));
        assertEquals(1, reflections().size());
    }

    /** Rule: three of the four kinds done is no won day; the fourth, done in the app, wins it and the day-won screen follows. */
    @Test
    public void dayWon() throws Exception {
        DashboardActivity d = home();
        String today = LocalDate.now().toString();
        doneOnServer("quests", today);
        doneOnServer("bad_guy", today);
        Activity a = tap(d, "ally_check_in");
        waitText(a, "What made you smile today?");
        AHost.click(a, R.id.bt_checked_in);
        AHost.waitFor("the check-in", () -> flag(day(), "is_ally_completed"));
        assertTrue(!flag(day(), "win_of_the_day_acquired"));
        waitText(a, "Continue");
        AHost.click(a, R.id.bt_continue);
        assertEquals(null, AHost.follow());
        Activity p = tap(home(), "power_ups");
        waitText(p, "Drink a glass of water");
        AHost.click(p, R.id.bt_accept_challenge);
        AHost.waitFor("the day won", () -> flag(day(), "win_of_the_day_acquired"));
        waitText(p, "Continue");
        AHost.click(p, R.id.bt_continue);
        Activity status = AHost.next("the day-won screen");
        waitText(status, "Well done");
    }

    /** Rule: the challenge is won with its last day's last activity, done in the app; the screen shows the epic win to claim. */
    @Test
    public void challengeWon() throws Exception {
        DashboardActivity d = home();
        LocalDate start = LocalDate.now();
        for (int day = 0; day < 7; day++)
            for (String type : new String[]{"quests", "bad_guy", "ally_check_in", "power_ups"})
                if (day > 0 || !type.equals("power_ups")) doneOnServer(type, start.plusDays(day).toString());
        Activity p = tap(d, "power_ups");
        waitText(p, "Drink a glass of water");
        AHost.click(p, R.id.bt_accept_challenge);
        waitText(p, "Continue");
        AHost.click(p, R.id.bt_continue);
        Activity status = AHost.next("the challenge-won screen");
        waitText(status, detail.get("epic_win").getAsString());
    }

    /** The Squad Play home's more power-ups, by strength; one is added to the challenge and activated there. */
    @Test
    public void morePowerUpAdded() throws Exception {
        AHost.click(home(), R.id.rl_power_up_view_more_squad);
        Activity m = AHost.next("more power-ups");
        waitText(m, "Solve a riddle");        // the weakest strength first: all are 0, so Mental
        RecyclerView strengths = m.findViewById(R.id.rv_power_types);
        strengths.scrollToPosition(2);
        AHost.waitFor("the Social chip", () -> AHost.texts(m).contains("Social"));
        AHost.click(m, "Social");
        AHost.waitFor("the social power-ups", () -> AHost.texts(m).contains("Send a kind message") && !AHost.texts(m).contains("Solve a riddle"));
        DashboardJobsTest.tapRow(m, R.id.rv_power_ups_more, 0);
        Activity c = AHost.next("the power-up");
        waitText(c, "Send a kind message");
        AHost.click(c, R.id.bt_accept_challenge);
        AHost.waitFor("the power-up activated", () -> day().has("power_ups") && day().get("power_ups").getAsInt() == 1);
        JsonObject now = api("GET", "v1/user/challenge/" + challengeId, null);
        // one copy: two strengths' lists have loaded (Mental, then Social), and one tap adds one power-up
        assertEquals(now.toString(), 1, now.getAsJsonObject("activities").getAsJsonArray("power_ups").toString().split("Send a kind message", -1).length - 1);
    }

    /** The epic win of the user's own challenge claimed from solo play; the challenge ends on the server and the claim screen shows. */
    @Test
    public void epicWinClaimed() throws Exception {
        server.setSubscribed(email, true);   // solo play is a subscribed hero's tab
        JsonObject own = new JsonObject();     // only the user's own challenge has an epic win to claim
        own.addProperty("title", "Read Daily");
        own.addProperty("epic_win", "A new bookshelf");
        own.addProperty("resilience", "Mental");
        challengeId = api("POST", "v1/user/challenge", own).getAsJsonObject("result").get("id").getAsLong();
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.soloPlayFragment).performClick();
        // the epic win's text comes with the challenge's detail, after which its tap is handled
        AHost.waitFor("the solo challenge", () -> d.findViewById(R.id.tv_epic_win_solo) != null && "A new bookshelf".equals(DashboardJobsTest.text(d, R.id.tv_epic_win_solo)));
        AHost.click(d, R.id.iv_epic_win_solo);
        DashboardJobsTest.waitOn(d, "the claim dialog", () -> DashboardJobsTest.findInDialogs(R.id.bt_keep_account) != null);
        DashboardJobsTest.inDialog(R.id.bt_keep_account).performClick();
        Activity status = AHost.next("the epic-win screen");
        waitText(status, "Create Your Next Challenge");   // the claim's wording
        assertTrue(api("GET", "v1/user/challenge/" + challengeId, null).get("is_completed").getAsBoolean());
    }

    JsonObject activityDetail(String type) throws Exception {
        return api("GET", "v1/user/challenge/" + challengeId + "/activity/" + activityOf(type), null);
    }

    JsonArray reflections() throws Exception {
        return api("GET", "v1/user/secret-lab/reflections", null).getAsJsonArray("result");
    }

    // ------------------------------------------------------------------ helpers

    static final okhttp3.OkHttpClient HTTP = new okhttp3.OkHttpClient();

    JsonObject api(String method, String path, JsonObject body) throws Exception {
        okhttp3.Request.Builder req = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null ? null : okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json")));
        if (token != null) req.header("Authorization", "Bearer " + token);
        try (okhttp3.Response res = HTTP.newCall(req.build()).execute()) {
            JsonObject env = JsonParser.parseString(res.body().string()).getAsJsonObject();
            if (res.code() != 200) throw new AssertionError(method + " " + path + ": " + env);
            JsonElement data = env.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : wrap(data);
        }
    }

    static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("list", e);
        return o;
    }
}

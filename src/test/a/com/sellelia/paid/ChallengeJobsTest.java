package com.sellelia.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.paid.ui.activities.activities.ChallengeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.a.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A32–A45: a challenge's activities, its status screens, goals, more challenges, quiz, science cards, notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest {

    ApiServer server;
    String email, token;
    long challengeId;
    JsonObject detail;

    @Before
    public void signedIn() throws Exception {
        server = AHost.setUp();
        email = "chal" + System.nanoTime() + "@example.com";
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", "Secret123!");
        body.addProperty("first_name", "Cara");
        body.addProperty("last_name", "Lane");
        body.addProperty("username", "cara" + System.nanoTime());
        api("POST", "v1/user/auth/register", body);
        api("POST", "v1/user/auth/email-verification/" + server.verificationToken(email), new JsonObject());   // else the dashboard asks to verify
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "Secret123!");
        JsonObject details = api("POST", "v1/user/auth/login", login).getAsJsonObject("details");
        token = details.getAsJsonObject("tokens").getAsJsonObject("access").get("token").getAsString();
        // Stored the way LoginActivity stores a signed-in user.
        prefs().edit().putString("ACCESS_TOKEN", token)
                .putString("REFRESH_TOKEN", details.getAsJsonObject("tokens").getAsJsonObject("refresh").get("token").getAsString())
                .putString("USER_ID", details.getAsJsonObject("user").get("id").getAsString())
                .putString("USER_EMAIL", email).putString("FIRST_NAME", "Cara").commit();
    }

    /** Starts the library challenge as the user's own solo challenge (as the discover screen does). */
    void startChallenge(long libraryId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", libraryId);
        challengeId = api("POST", "v1/user/challenge", body).getAsJsonObject("result").get("id").getAsLong();
        detail = api("GET", "v1/user/challenge/" + challengeId, null).getAsJsonObject();
    }

    long activityOf(String type) {
        return detail.getAsJsonObject("activities").getAsJsonArray(type).get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** The solo-play screen's tap on an activity of today: its preferences, then ChallengeActivity at the destination. */
    Activity openActivity(String type, String destination) throws Exception {
        prefs().edit().putString("SELECTED_DATE", LocalDate.now().toString()).putBoolean("IS_SOLO", true)
                .putString("ACCEPTED_CHALLENGE_ID_SOLO", String.valueOf(challengeId))
                .putString("ACTIVITY_ID", String.valueOf(activityOf(type)))
                .putString("EPIC_WIN_NAME", detail.get("epic_win").getAsString()).commit();
        Bundle bundle = new Bundle();
        bundle.putString("START_DESTINATION", destination);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class).putExtras(bundle);
        return AHost.launch(ChallengeActivity.class, intent);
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

    /** A35: the quest, once its science card is read, is completed on the server and its success screen shows. */
    @Test
    public void questCompleted() throws Exception {
        startChallenge(1);
        Activity a = openActivity("quests", "QUEST");
        waitText(a, "Walk 20 minutes");
        AHost.click(a, R.id.tv_quest_science_card);
        AHost.click(a, R.id.bt_completed_quest);
        AHost.waitFor("the quest completed on the server", () -> flag(day(), "is_quest_completed"));
        waitText(a, "Continue");
        assertTrue(AHost.texts(a).toString(), AHost.texts(a).stream().noneMatch(t -> t.contains("Walk 20 minutes")));
    }

    /** A33: the power-up is liked and activated on the server; its success screen shows. */
    @Test
    public void powerUpActivated() throws Exception {
        startChallenge(1);
        Activity a = openActivity("power_ups", "POWER_UP");
        waitText(a, "Drink a glass of water");
        AHost.click(a, R.id.iv_like_power_up);
        AHost.waitFor("the like on the server", () -> flag(activityDetail("power_ups"), "is_rated"));
        AHost.click(a, R.id.bt_accept_challenge);
        AHost.waitFor("the power-up activated on the server", () -> day().has("power_ups") && day().get("power_ups").getAsInt() == 1);
        waitText(a, "Continue");
    }

    /** A32 + A34: the bad guy's detail (from the server), then its battle report (won, boss) recorded; success shows. */
    @Test
    public void badGuyBattleReport() throws Exception {
        startChallenge(1);
        Activity a = openActivity("bad_guy", "BAD_GUY");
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

    /** A36: a player's own ally question is refreshed from the library, and the check-in goes to the new question. */
    @Test
    public void allyCheckInWithRefreshedSuggestion() throws Exception {
        startChallenge(1);
        JsonObject own = new JsonObject();
        own.addProperty("type", "ally_check_in");
        own.addProperty("title", "Check in");
        own.addProperty("question", "Who made you smile today?");
        own.addProperty("oldAlly", activityOf("ally_check_in"));
        api("POST", "v1/user/challenge/" + challengeId + "/activity", own);
        detail = api("GET", "v1/user/challenge/" + challengeId, null);
        Activity a = openActivity("ally_check_in", "ALLY_CHECK_IN");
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

    /** A37: a note is logged for the activity, then edited from its reflection. */
    @Test
    public void notesAddedAndEdited() throws Exception {
        startChallenge(1);
        Activity a = openActivity("quests", "NOTES");
        AHost.type(a, R.id.et_notes, "Felt strong today");
        AHost.click(a, R.id.bt_log_it_notes);
        AHost.waitFor("the note on the server", () -> reflections().size() == 1);
        JsonObject note = reflections().get(0).getAsJsonObject();
        assertTrue(note.toString(), note.toString().contains("Felt strong today"));
        // The reflections screen's edit: the id and text in preferences, then the notes screen.
        prefs().edit().putString("EDIT_REFLECTION_ID", note.get("id").getAsString())
                .putString("EDIT_REFLECTION_NOTES", "Felt strong today").commit();
        Activity b = openActivity("quests", "NOTES");
        waitText(b, "Felt strong today");
        AHost.type(b, R.id.et_notes, "Felt strong and calm today");
        AHost.click(b, R.id.bt_log_it_notes);
        AHost.waitFor("the edited note", () -> reflections().get(0).toString().contains("Felt strong and calm today"));
        assertEquals(1, reflections().size());
    }

    /** A38 (rule): three of the four kinds done is no won day; the fourth wins it and the day-won screen follows. */
    @Test
    public void dayWon() throws Exception {
        startChallenge(1);
        String today = LocalDate.now().toString();
        doneOnServer("quests", today);
        doneOnServer("bad_guy", today);
        Activity a = openActivity("ally_check_in", "ALLY_CHECK_IN");
        waitText(a, "What made you smile today?");
        AHost.click(a, R.id.bt_checked_in);
        AHost.waitFor("the check-in", () -> flag(day(), "is_ally_completed"));
        assertTrue(!flag(day(), "win_of_the_day_acquired"));
        waitText(a, "Continue");
        AHost.click(a, R.id.bt_continue);
        assertEquals(null, AHost.follow());
        Activity p = openActivity("power_ups", "POWER_UP");
        waitText(p, "Drink a glass of water");
        AHost.click(p, R.id.bt_accept_challenge);
        AHost.waitFor("the day won", () -> flag(day(), "win_of_the_day_acquired"));
        waitText(p, "Continue");
        AHost.click(p, R.id.bt_continue);
        Activity status = AHost.next("the day-won screen");
        waitText(status, "Well done");
    }

    /** A38 (rule): the challenge is won with its last day; the screen shows the epic win to claim. */
    @Test
    public void challengeWon() throws Exception {
        startChallenge(1);
        LocalDate start = LocalDate.now();
        for (int d = 0; d < 7; d++)
            for (String type : new String[]{"quests", "bad_guy", "ally_check_in", "power_ups"})
                if (d > 0 || !type.equals("power_ups")) doneOnServer(type, start.plusDays(d).toString());
        Activity p = openActivity("power_ups", "POWER_UP");
        waitText(p, "Drink a glass of water");
        AHost.click(p, R.id.bt_accept_challenge);
        waitText(p, "Continue");
        AHost.click(p, R.id.bt_continue);
        Activity status = AHost.next("the challenge-won screen");
        waitText(status, detail.get("epic_win").getAsString());
    }

    /** A40 + A41: a goal area, the specific goal saved on the server, ways to play, then a first challenge started. */
    @Test
    public void goalsAndFirstChallenge() throws Exception {
        prefs().edit().putBoolean("HERO_FIRST_LOGIN", true).commit();   // as the account-type screen leaves it
        Activity g = AHost.launch(com.sellelia.paid.ui.activities.goals.GoalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.goals.GoalsActivity.class));
        waitText(g, "Stay calm");
        tapRow(g, R.id.rv_goals, 1);
        waitText(g, "Stay calm");
        AHost.type(g, R.id.et_goal_area, "Breathe before answering");
        AHost.click(g, R.id.bt_continue_goal);
        AHost.waitFor("the goal on the server", () -> server.user(email).has("goal"));
        JsonObject goal = server.user(email).getAsJsonObject("goal");
        assertEquals("emotional", goal.get("value").getAsString());
        assertEquals("Breathe before answering", goal.get("note").getAsString());
        AHost.waitFor("ways to play", () -> g.findViewById(R.id.bt_next) != null && g.findViewById(R.id.rv_goals) == null);
        AHost.click(g, R.id.bt_next);
        waitText(g, "Calm Mind");
        tapRow(g, R.id.rv_select_challenge, 1);
        Activity invite = AHost.next("the challenge's detail");
        waitText(invite, "Calm Mind");
        AHost.click(invite, R.id.bt_accept_challenge);
        AHost.waitFor("the challenge started", () -> server.user(email).has("last_selected_challenge"));
        JsonObject started = api("GET", "v1/user/challenge/" + server.user(email).get("last_selected_challenge").getAsString(), null);
        assertEquals("Calm Mind", started.get("title").getAsString());
        AHost.waitFor("the solo challenge stored", () -> started.get("id").getAsString().equals(prefs().getString("ACCEPTED_CHALLENGE_ID_SOLO", "")));
    }

    /** A43 + the quiz-score rule: each answer counts for its question's kind, a changed answer replaces the first, the score screen shows the sum. */
    @Test
    public void quizScored() throws Exception {
        Activity q = AHost.launch(com.sellelia.paid.ui.activities.quiz.QuizActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.quiz.QuizActivity.class));
        AHost.click(q, R.id.bt_start_quiz);
        com.google.gson.JsonArray questions = api("GET", "v1/user/quiz/question", null).getAsJsonArray("list");
        int[] cards = {R.id.cv_no_way, R.id.cv_somewhat_disagree, R.id.cv_neither_agree_nor_disagree, R.id.cv_somewhat_agree, R.id.cv_heck_yeah};
        int[] answers = {5, 4, 3, 2, 1, 5, 4};
        waitText(q, questions.get(0).getAsJsonObject().get("question").getAsString());
        AHost.click(q, cards[2]);               // 3 for the first question, then taken back
        waitText(q, questions.get(1).getAsJsonObject().get("question").getAsString());
        AHost.click(q, R.id.tv_previous_question);
        for (int i = 0; i < answers.length; i++) {
            waitText(q, questions.get(i).getAsJsonObject().get("question").getAsString());
            AHost.click(q, cards[answers[i] - 1]);
        }
        AHost.waitFor("the quiz saved", () -> !api("GET", "v1/user/quiz/histories", null).getAsJsonArray("list").isEmpty());
        JsonObject saved = api("GET", "v1/user/quiz", null);
        String[] kinds = new String[questions.size()];
        for (int i = 0; i < kinds.length; i++) kinds[i] = questions.get(i).getAsJsonObject().get("type").getAsString();
        for (int i = 0; i < kinds.length; i++) assertEquals(kinds[i], answers[i], saved.get(kinds[i]).getAsInt());
        assertEquals(24, saved.get("total").getAsInt());
        // The score screen: the total, the gauge at total/100, and the history chart's point.
        waitText(q, "24");
        com.ssarcseekbar.app.GaugeSeekBar gauge = q.findViewById(R.id.progress_score_quiz);
        assertEquals(0.24f, gauge.getProgress(), 0.001f);
        com.github.mikephil.charting.charts.LineChart chart = q.findViewById(R.id.line_chart_history);
        AHost.waitFor("the history", () -> chart.getLineData() != null);
        assertEquals(24f, chart.getLineData().getYMax(), 0.001f);
    }

    /** A44: the science cards from the server; one opens to its detail. */
    @Test
    public void scienceCards() throws Exception {
        Activity c = AHost.launch(com.sellelia.paid.ui.activities.science_card.ScienceCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.science_card.ScienceCardActivity.class));
        waitText(c, "Bad guys");
        tapRow(c, R.id.rv_science_card, 1);
        waitText(c, "Naming what blocks you makes it easier to battle.");
    }

    /** A45: the user's notifications, newest first, one of them from what the user did. */
    @Test
    public void notifications() throws Exception {
        startChallenge(1);
        for (String type : new String[]{"quests", "bad_guy", "ally_check_in", "power_ups"}) doneOnServer(type, LocalDate.now().toString());
        Activity n = AHost.launch(com.sellelia.paid.ui.activities.notification.NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.notification.NotificationActivity.class));
        waitText(n, "You won the day in");
        waitText(n, "Welcome aboard, Cara!");
    }

    /** A42: the library searched, a category's full list, a challenge's detail, and the challenge started. */
    @Test
    public void moreChallengesSearched() throws Exception {
        Activity m = AHost.launch(com.sellelia.paid.ui.activities.more_challenges.MoreChallengesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.more_challenges.MoreChallengesActivity.class));
        waitText(m, "Move More");
        AHost.type(m, R.id.et_search_challenges, "calm");
        AHost.waitFor("the search's result", () -> AHost.texts(m).contains("Calm Mind") && !AHost.texts(m).contains("Move More"));
        AHost.click(m, R.id.tv_see_all_emotional_challenges);
        AHost.waitFor("the category's list", () -> m.findViewById(R.id.rv_more_activities) != null);
        tapRow(m, R.id.rv_more_activities, 0);
        Activity invite = AHost.next("the challenge's detail");
        waitText(invite, "Calm Mind");
        AHost.click(invite, R.id.bt_accept_challenge);
        AHost.waitFor("the challenge started", () -> server.user(email).has("last_selected_challenge"));
        JsonObject started = api("GET", "v1/user/challenge/" + server.user(email).get("last_selected_challenge").getAsString(), null);
        assertEquals("Calm Mind", started.get("title").getAsString());
    }

    /** A39: more power-ups by strength; one is added to the user's challenge and activated there. */
    @Test
    public void morePowerUpAdded() throws Exception {
        startChallenge(1);
        prefs().edit().putString("SELECTED_DATE", LocalDate.now().toString()).putBoolean("IS_SOLO", true)
                .putString("ACCEPTED_CHALLENGE_ID_SOLO", String.valueOf(challengeId)).commit();
        Bundle extras = new Bundle();
        extras.putString("TYPE", "SOLO");   // as the solo-play screen's "see all" opens it
        Activity m = AHost.launch(com.sellelia.paid.ui.activities.more_power_up.MorePowerUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.more_power_up.MorePowerUpActivity.class).putExtras(extras));
        waitText(m, "Solve a riddle");        // the weakest strength first: all are 0, so Mental
        androidx.recyclerview.widget.RecyclerView strengths = m.findViewById(R.id.rv_power_types);
        strengths.scrollToPosition(2);
        AHost.waitFor("the Social chip", () -> AHost.texts(m).contains("Social"));
        AHost.click(m, "Social");
        AHost.waitFor("the social power-ups", () -> AHost.texts(m).contains("Send a kind message") && !AHost.texts(m).contains("Solve a riddle"));
        tapRow(m, R.id.rv_power_ups_more, 0);
        Activity c = AHost.next("the power-up");
        waitText(c, "Send a kind message");
        AHost.click(c, R.id.bt_accept_challenge);
        AHost.waitFor("the power-up activated", () -> day().has("power_ups") && day().get("power_ups").getAsInt() == 1);
        JsonObject now = api("GET", "v1/user/challenge/" + challengeId, null);
        assertTrue(now.toString(), now.getAsJsonObject("activities").getAsJsonArray("power_ups").toString().contains("Send a kind message"));
    }

    /** Taps row i of the list, as a finger would (the app's RecyclerItemClickListener reads touches). */
    static void tapRow(Activity a, int listId, int i) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(listId);
        AHost.waitFor("row " + i, () -> rv.getChildCount() > i && rv.getChildAt(i).getHeight() > 0);
        View row = rv.getChildAt(i);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AHost.idle();
    }

    /** A38: the epic win of the user's own challenge claimed from solo play; the challenge ends on the server and the claim screen shows. */
    @Test
    public void epicWinClaimed() throws Exception {
        server.setSubscribed(email, true);   // solo play is a subscribed hero's tab
        JsonObject own = new JsonObject();     // only the user's own challenge has an epic win to claim
        own.addProperty("title", "Read Daily");
        own.addProperty("epic_win", "A new bookshelf");
        own.addProperty("resilience", "Mental");
        challengeId = api("POST", "v1/user/challenge", own).getAsJsonObject("result").get("id").getAsLong();
        prefs().edit().putString("USER_TYPE", "hero").commit();
        Activity d = AHost.launch(com.sellelia.paid.ui.activities.dashboard.DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sellelia.paid.ui.activities.dashboard.DashboardActivity.class));
        d.findViewById(R.id.soloPlayFragment).performClick();
        AHost.waitFor("the solo challenge", () -> { View v = d.findViewById(R.id.iv_epic_win_solo); return v != null && v.isShown(); });
        AHost.click(d, R.id.iv_epic_win_solo);
        AHost.waitFor("the claim dialog", () -> AHost.dialog() != null && AHost.dialog().findViewById(R.id.bt_keep_account) != null);
        AHost.dialog().findViewById(R.id.bt_keep_account).performClick();
        Activity status = AHost.next("the epic-win screen");
        waitText(status, "Create Your Next Challenge");   // the claim's wording
        assertTrue(api("GET", "v1/user/challenge/" + challengeId, null).get("is_completed").getAsBoolean());
    }

    JsonObject activityDetail(String type) throws Exception {
        return api("GET", "v1/user/challenge/" + challengeId + "/activity/" + activityOf(type), null);
    }

    com.google.gson.JsonArray reflections() throws Exception {
        return api("GET", "v1/user/secret-lab/reflections", null).getAsJsonArray("result");
    }

    // ------------------------------------------------------------------ helpers

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("secured_super_better_preferences", Context.MODE_PRIVATE);
    }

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

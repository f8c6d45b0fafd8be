/*
 * Drives the app under Robolectric through flows that start from the dashboard: choosing a goal
 * and starting a first challenge, searching the challenge library, taking the quiz, opening
 * science cards, and reading notifications. Each result is checked against the ApiServer's stored
 * user or its API answers. setUp signs up a fresh user whose token every API call reuses.
 * DashboardJobsTest supplies the sign-up, API and dashboard helpers, and AHost supplies activity
 * waits, clicks and typing. freeTrialGranted points the API URL property at a local forwarding
 * server, so tearDown must restore the saved URL and stop that server.
 */
package com.sellelia.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity;
import com.sellelia.paid.utils.ktx.SharedPreferenceKtxKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.a.ApiServer;

/** From the app's start: goals and a first challenge, more challenges, quiz, science cards, notifications. */
@RunWith(RobolectricTestRunner.class)
public class GoalsLibraryJobsTest {

    /**
     * Read after each UI step to see what the app saved for the user.
     */
    ApiServer server;
    /**
     * apiUrl is the base URL as it stood before the test; freeTrialGranted forwards to it and
     * tearDown puts it back.
     */
    String email, token, apiUrl;
    /**
     * Set only by freeTrialGranted, so it stays null in the other tests and tearDown skips
     * stopping it.
     */
    com.sun.net.httpserver.HttpServer front;

    @Before
    public void setUp() throws Exception {
        server = AHost.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // nanoTime keeps each test's address distinct, so no test signs in as another test's user.
        email = "lib" + System.nanoTime() + "@example.com";
        // The returned access token is what api() below sends for this user.
        token = DashboardJobsTest.signUp(email, "Cara");
        // Saved before any test can change the property.
        apiUrl = System.getProperty("sellelia.api.url");
    }

    @After
    public void tearDown() {
        // Runs even when the test failed, so a later test in the same JVM does not send calls to a
        // stopped front.
        System.setProperty("sellelia.api.url", apiUrl);
        // stop(0) closes the listener without waiting for open exchanges.
        if (front != null) front.stop(0);
    }

    /**
     * Authenticated, body-less call as this test's user.
     */
    JsonObject api(String method, String path) throws Exception {
        return DashboardJobsTest.api(method, path, token, null);
    }

    static void waitText(Activity a, String text) throws Exception {
        // The quotes only mark the text in the failure label; the condition matches by substring,
        // so waiting for "24" also passes on any text containing 24.
        DashboardJobsTest.waitOn(a, "\"" + text + "\"", () -> AHost.texts(a).stream().anyMatch(t -> t.contains(text)));
    }

    /**
     * Billing set to paid by test code alone: the app talks to a front that grants the free trial and
     * passes every other call on to the stand-in unchanged.
     */
    void freeTrialGranted() throws Exception {
        // One client serves every forwarded request of this front.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        // Port 0 lets the system pick a free port, read back below through getAddress; backlog 0
        // takes the system default.
        front = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", x -> {
            // The body is read before branching so it can be forwarded; out gets a value on both
            // branches.
            byte[] in = x.getRequestBody().readAllBytes(), out;
            int code = 200;
            // getPath leaves out the query, so only the path suffix decides, whatever the method.
            if (x.getRequestURI().getPath().endsWith("/subscription/free-trial")) {
                // A fixed success answer shaped like the API's envelope, returned without reaching
                // the server.
                out = "{\"success\":true,\"status_code\":200,\"error\":\"\",\"data\":{\"message\":\"Trial started\"}}".getBytes();
            } else {
                // The leading slash is dropped before joining; for example /v1/user/profile?x=1
                // becomes apiUrl followed by v1/user/profile?x=1, with the query kept.
                okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(apiUrl + x.getRequestURI().toString().substring(1));
                // OkHttp sets these three headers itself for the new request. A header with
                // several values passes on only its first.
                x.getRequestHeaders().forEach((k, v) -> { if (!k.matches("(?i)host|content-length|accept-encoding")) b.header(k, v.get(0)); });
                // The Content-Type is null when the app sent none; the body is then created
                // without a media type.
                String type = x.getRequestHeaders().getFirst("Content-Type");
                // OkHttp rejects a request body on GET, so GET goes out bodiless; other methods
                // carry the bytes read above.
                b.method(x.getRequestMethod(), x.getRequestMethod().equals("GET") ? null
                        : okhttp3.RequestBody.create(in, type == null ? null : okhttp3.MediaType.get(type)));
                // The upstream status and bytes go back as they are; try-with-resources closes the
                // response.
                try (okhttp3.Response r = http.newCall(b.build()).execute()) { code = r.code(); out = r.body().bytes(); }
            }
            // Content-Type is set to JSON for both branches; no other upstream header is copied.
            x.getResponseHeaders().set("Content-Type", "application/json");
            // With HttpServer a length of 0 means chunked, so an empty upstream body still ends
            // cleanly at close().
            x.sendResponseHeaders(code, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        front.start();
        // The trailing slash matches the substring(1) join above. From here on, requests made
        // against the property go through the front.
        System.setProperty("sellelia.api.url", "http://127.0.0.1:" + front.getAddress().getPort() + "/");
    }

    /**
     * Goals and a first challenge, after sign-up: a hero account (its free trial granted), the rules, then a goal
     * area, the specific goal saved on the server, ways to play, and a first challenge started.
     */
    @Test
    public void goalsAndFirstChallenge() throws Exception {
        // With the plans not yet viewed, the dashboard leads to the account types, which the next
        // steps expect.
        DashboardJobsTest.api("POST", "v1/user/profile/update", token, DashboardJobsTest.json("is_plan_viewed", false));
        // The front must exist before the dashboard opens, so that the free-trial call made after
        // the hero choice reaches it.
        freeTrialGranted();
        DashboardJobsTest.openDashboard(email);
        Activity plans = AHost.next("the account types");
        AHost.click(plans, R.id.cv_hero_account_type);
        AHost.click(plans, R.id.iv_done_select_account);
        Activity rules = AHost.next("the rules");
        AHost.click(rules, R.id.iv_done_rule);
        Activity goals = AHost.next("the goals");
        waitText(goals, "Stay calm");
        // Row 1 is tapped only after the goal texts appear, so the row exists.
        DashboardJobsTest.tapRow(goals, R.id.rv_goals, 1);
        waitText(goals, "Stay calm");
        Activity g = AHost.rotate();  // turned on the goal area, which keeps its goal
        // After rotation g is the recreated activity; the earlier goals reference is no longer the
        // one on screen.
        waitText(g, "Stay calm");
        AHost.type(g, R.id.et_goal_area, "Breathe before answering");
        AHost.click(g, R.id.bt_continue_goal);
        // Saving is asynchronous, so the test polls the server rather than checking at once.
        AHost.waitFor("the goal on the server", () -> server.user(email).has("goal"));
        JsonObject goal = server.user(email).getAsJsonObject("goal");
        // The server keeps "emotional" for the area tapped at row 1 and stores the typed note
        // unchanged.
        assertEquals("emotional", goal.get("value").getAsString());
        assertEquals("Breathe before answering", goal.get("note").getAsString());
        // The ways-to-play step is recognised by bt_next being present while the goal list has
        // left g.
        AHost.waitFor("ways to play", () -> g.findViewById(R.id.bt_next) != null && g.findViewById(R.id.rv_goals) == null);
        AHost.click(g, R.id.bt_next);
        waitText(g, "Calm Mind");
        DashboardJobsTest.tapRow(g, R.id.rv_select_challenge, 1);
        Activity invite = AHost.next("the challenge's detail");
        waitText(invite, "Calm Mind");
        AHost.click(invite, R.id.bt_accept_challenge);
        assertStarted("Calm Mind");
        // The server's chosen challenge must equal the ID the app stored under
        // ACCEPTED_CHALLENGE_ID_SOLO. An unset key reads as empty, and the wait polls because the
        // preference may be written after the server call.
        AHost.waitFor("the solo challenge stored", () -> server.user(email).get("last_selected_challenge").getAsString()
                .equals(SharedPreferenceKtxKt.getGetSharedPreference(RuntimeEnvironment.getApplication()).getString("ACCEPTED_CHALLENGE_ID_SOLO", "")));
    }

    void assertStarted(String title) throws Exception {
        // Waits for any selection, then fetches that challenge by its ID, so starting the wrong
        // challenge fails on the title.
        AHost.waitFor("the challenge started", () -> server.user(email).has("last_selected_challenge"));
        JsonObject started = api("GET", "v1/user/challenge/" + server.user(email).get("last_selected_challenge").getAsString());
        assertEquals(title, started.get("title").getAsString());
    }

    /** More challenges, from Explore: the library searched, a category's full list, a challenge's detail, and the challenge started. */
    @Test
    public void moreChallengesSearched() throws Exception {
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        AHost.click(d, "Explore");
        // isShown requires the card to be visible, not merely inflated.
        DashboardJobsTest.waitOn(d, "Explore", () -> d.findViewById(R.id.cv_more_challenges) != null && d.findViewById(R.id.cv_more_challenges).isShown());
        AHost.click(d, R.id.cv_more_challenges);
        Activity m = AHost.next("more challenges");
        waitText(m, "Move More");
        AHost.type(m, R.id.et_search_challenges, "calm");
        // Both halves are needed: Calm Mind present and Move More gone prove the filter ran rather
        // than leaving the list unchanged.
        DashboardJobsTest.waitOn(m, "the search's result", () -> AHost.texts(m).contains("Calm Mind") && !AHost.texts(m).contains("Move More"));
        AHost.type(m, R.id.et_search_challenges, "zzz");
        // A query with no match shows the empty view; the next search must hide it again and bring
        // rows back.
        DashboardJobsTest.waitOn(m, "no challenges found", () -> m.findViewById(R.id.rl_no_data_challenges).isShown());
        AHost.type(m, R.id.et_search_challenges, "calm");
        DashboardJobsTest.waitOn(m, "the list back after a search found none", () -> AHost.texts(m).contains("Calm Mind") && !m.findViewById(R.id.rl_no_data_challenges).isShown());
        DashboardJobsTest.tapRow((androidx.recyclerview.widget.RecyclerView) m.findViewById(R.id.rv_emotional_challenge), 0);
        // getNextStartedActivity consumes the started intent, so the detail is not opened here and
        // the test carries on in m.
        assertEquals(InviteDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second pending start would mean the single tap launched the detail more than once.
        assertNull("one tap after several searches opens one detail", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AHost.click(m, R.id.tv_see_all_emotional_challenges);
        AHost.waitFor("the category's list", () -> m.findViewById(R.id.rv_more_activities) != null);
        DashboardJobsTest.tapRow(m, R.id.rv_more_activities, 0);
        Activity invite = AHost.next("the challenge's detail");
        waitText(invite, "Calm Mind");
        AHost.click(invite, R.id.bt_accept_challenge);
        assertStarted("Calm Mind");
    }

    /**
     * The quiz, from the Secret Lab's progress, and the quiz-score rule: each answer counts for its
     * question's kind, a changed answer replaces the first; the score screen shows the sum and its history.
     */
    @Test
    public void quizScored() throws Exception {
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        DashboardJobsTest.waitOn(d, "the progress", () -> d.findViewById(R.id.tv_take_quiz) != null && d.findViewById(R.id.tv_take_quiz).isShown());
        AHost.click(d, R.id.tv_take_quiz);
        Activity q = AHost.next("the quiz");
        AHost.click(q, R.id.bt_start_quiz);
        // The loop below assumes the quiz shows questions in the order this endpoint lists them.
        JsonArray questions = api("GET", "v1/user/quiz/question").getAsJsonArray("data");
        // Cards are ordered by answer value, so cards[v - 1] is the card for value v, from 1 to 5.
        int[] cards = {R.id.cv_no_way, R.id.cv_somewhat_disagree, R.id.cv_neither_agree_nor_disagree, R.id.cv_somewhat_agree, R.id.cv_heck_yeah};
        // Seven answers. The check loop indexes them by question, so the quiz must have seven
        // questions; their sum is 5+4+3+2+1+5+4 = 24.
        int[] answers = {5, 4, 3, 2, 1, 5, 4};
        waitText(q, questions.get(0).getAsJsonObject().get("question").getAsString());
        AHost.click(q, cards[2]);               // 3 for the first question, then taken back
        waitText(q, questions.get(1).getAsJsonObject().get("question").getAsString());
        // Going back means question 0 is answered again with 5 below; the saved value must be 5,
        // not 3 and not 8.
        AHost.click(q, R.id.tv_previous_question);
        for (int i = 0; i < answers.length; i++) {
            waitText(q, questions.get(i).getAsJsonObject().get("question").getAsString());
            AHost.click(q, cards[answers[i] - 1]);
        }
        // A history entry appearing is taken as the sign that the quiz was submitted.
        AHost.waitFor("the quiz saved", () -> !api("GET", "v1/user/quiz/histories").getAsJsonArray("data").isEmpty());
        JsonObject saved = api("GET", "v1/user/quiz");
        for (int i = 0; i < questions.size(); i++) {
            // Each question's type names a field of the saved quiz. Checking it against one answer
            // holds only if no two questions share a type.
            String kind = questions.get(i).getAsJsonObject().get("type").getAsString();
            assertEquals(kind, answers[i], saved.get(kind).getAsInt());
        }
        // The replaced first answer of 3 is not added: 5+4+3+2+1+5+4 gives 24.
        assertEquals(24, saved.get("total").getAsInt());
        waitText(q, "24");
        com.ssarcseekbar.app.GaugeSeekBar gauge = q.findViewById(R.id.progress_score_quiz);
        // The gauge shows the total over 100: 24 becomes 0.24.
        assertEquals(0.24f, gauge.getProgress(), 0.001f);
        com.github.mikephil.charting.charts.LineChart chart = q.findViewById(R.id.line_chart_history);
        AHost.waitFor("the history", () -> chart.getLineData() != null);
        // With one saved quiz, its 24 is the chart's highest point.
        assertEquals(24f, chart.getLineData().getYMax(), 0.001f);
        String label = chart.getXAxis().getValueFormatter().getFormattedValue(0f);   // the quiz's time, as the app reads server dates
        // Four-digit year, T separator, seconds with three-digit milliseconds, then Z.
        assertTrue(label, label.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
    }

    /** Science cards, from the Secret Lab's toolbar: the science cards from the server; one opens to its detail. */
    @Test
    public void scienceCards() throws Exception {
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.secretLabFragment).performClick();
        // The button is waited for after the tab switch, since the Secret Lab's toolbar appears
        // only then.
        DashboardJobsTest.waitOn(d, "the science-card button", () -> d.findViewById(R.id.iv_power).isShown());
        AHost.click(d, R.id.iv_power);
        Activity c = AHost.next("the science cards");
        waitText(c, "Bad guys");
        // Row 1 is opened; the text awaited next belongs to its detail.
        DashboardJobsTest.tapRow(c, R.id.rv_science_card, 1);
        waitText(c, "Naming what blocks you makes it easier to battle.");
    }

    /** Notifications, from the dashboard's toolbar: the user's notifications, newest first, one of them from a day the user won. */
    @Test
    public void notifications() throws Exception {
        // Starts challenge 1 for the user; the created challenge's own id comes back under result
        // and builds the paths below.
        long challenge = DashboardJobsTest.api("POST", "v1/user/challenge", token, DashboardJobsTest.json("id", 1))
                .getAsJsonObject("result").get("id").getAsLong();
        // The activities are grouped by kind under the keys used in the loop; only the first of
        // each kind is completed.
        JsonObject activities = api("GET", "v1/user/challenge/" + challenge).getAsJsonObject("activities");
        // LocalDate.toString gives the ISO yyyy-MM-dd form sent as each action's date.
        String today = LocalDate.now().toString();
        // Each triple is an activity key, an HTTP method and a path template whose %d takes that
        // activity's id. One of each kind done today is what the test expects to yield the
        // won-the-day notification.
        for (String[] k : new String[][]{{"quests", "PATCH", "quest/%d/completed"}, {"bad_guy", "POST", "bad-guy/%d/add-report"},
                {"ally_check_in", "PATCH", "ally/%d/checked-in"}, {"power_ups", "PATCH", "power-up/%d/activate"}}) {
            long id = activities.getAsJsonArray(k[0]).get(0).getAsJsonObject().get("id").getAsLong();
            DashboardJobsTest.api(k[1], "v1/user/challenge/" + challenge + "/" + String.format(k[2], id), token, DashboardJobsTest.json("date", today));
        }
        // The dashboard opens only after the server holds both notifications, so the list loads
        // them on its first fetch.
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        AHost.click(d, R.id.iv_notification);
        Activity n = AHost.next("the notifications");
        waitText(n, "You won the day in");
        waitText(n, "Welcome aboard, Cara!");
        String shown = String.join("\n", AHost.texts(n));
        // Newest first: the won-day notice, created after the sign-up welcome, must come earlier
        // in the joined text.
        assertTrue(shown, shown.indexOf("You won the day in") < shown.indexOf("Welcome aboard, Cara!"));
        // made a moment ago, every notification shows Today, none a date
        assertTrue(shown, AHost.texts(n).contains(n.getString(R.string.today)) && AHost.texts(n).stream().noneMatch(t -> t.matches("\\d+/\\d+/\\d{4}")));
    }
}

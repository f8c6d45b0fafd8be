/*
 * Robolectric tests that drive the dashboard's Squad Play and Solo Play tabs and the add-activity
 * screen against the ApiServer that AHost.setUp returns. Each test signs up a fresh user through
 * DashboardJobsTest helpers and seeds challenges and activities with direct API calls. It then
 * opens the dashboard, clicks views and polls with waitOn until the screen reaches the expected
 * state. Where data is written, it reads the server's JSON back to check what was stored. The
 * helpers hero, activity, activities and titled wrap the challenge endpoints, and section, cell
 * and views find rows on screen by position or by text.
 */
package com.sellelia.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sellelia.paid.ui.activities.create_activity.AddActivitySoloActivity;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.a.ApiServer;

/** Squad Play home and the solo screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SoloJobsTest {

    /**
     * Set anew before every test; hero uses it to mark the user subscribed.
     */
    ApiServer server;
    String email;

    @Before
    public void setUp() throws Exception {
        server = AHost.setUp();
        // Granted up front, so the app's checks for the notification permission find it already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // System.nanoTime makes the address differ between tests, so each sign-up creates a new
        // user.
        email = "solo" + System.nanoTime() + "@example.com";
    }

    /**
     * After accepting an invitation, the Squad Play tab shows the challenge's epic win, its
     * streak days and the secret identity's initial.
     */
    @Test
    public void squadPlayHome() throws Exception {
        // The returned token authorises the API calls made on this user's behalf.
        String token = DashboardJobsTest.signUp(email, "Sid");
        DashboardJobsTest.api("PATCH", "v1/user/profile/set-secret-identity", token, DashboardJobsTest.json("secret_identity", "Quiet Fox"));
        DashboardJobsTest.invited(email, "Plank Month");
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        // The invitation must be on screen before its accept icon can be clicked.
        DashboardJobsTest.waitOn(d, "the invitation", () -> DashboardJobsTest.shows(d, "Plank Month"));
        AHost.click(d, R.id.iv_accept_squad_invitation);
        // The findViewById null check comes first because the squad views may not exist yet while
        // polling. The streak list counts as drawn once it has at least one child.
        DashboardJobsTest.waitOn(d, "the squad home", () -> d.findViewById(R.id.tv_epic_win_squad) != null
                && d.findViewById(R.id.rl_squad_play_cell).isShown()
                && "A sauna".equals(DashboardJobsTest.text(d, R.id.tv_epic_win_squad))
                && ((androidx.recyclerview.widget.RecyclerView) d.findViewById(R.id.rv_streak_squad)).getChildCount() > 0);   // streak days drawn
        // "Q" is the first letter of the secret identity "Quiet Fox" set above.
        DashboardJobsTest.waitOn(d, "the identity", () -> "Q".equals(DashboardJobsTest.text(d, R.id.tv_profile_squad)));
        // The first visit's secret-identity tour places its card under the avatar
        DashboardJobsTest.waitOn(d, "the tour", () -> { View card = d.getWindow().getDecorView().findViewById(R.id.ll_secret_showcase);
            // A positive top margin means the tour card has been placed, not merely inflated.
            return card != null && ((android.view.ViewGroup.MarginLayoutParams) card.getLayoutParams()).topMargin > 0; });
    }

    /** A user without a squad who leaves the Squad Play tab at once is not thrown out by its first-visit tour, due 500 ms later. */
    @Test
    public void squadPlayLeftAtOnce() throws Exception {
        DashboardJobsTest.signUp(email, "Lou");
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.squadPlayFragments).performClick();
        // The empty-squad state has the greeting GONE and the no-data layout shown.
        DashboardJobsTest.waitOn(d, "the empty squad tab", () -> d.findViewById(R.id.tv_greeting_squad_play) != null
                && d.findViewById(R.id.tv_greeting_squad_play).getVisibility() == View.GONE && d.findViewById(R.id.rl_no_data_squad).isShown());
        // Leaves for the secret lab before the tour's delay has run out.
        d.findViewById(R.id.secretLabFragment).performClick();
        AHost.idle();
        // Advancing the main looper by one second runs past the 500 ms tour delay. The wait that
        // follows then checks that the secret lab is still the tab on screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        DashboardJobsTest.waitOn(d, "the secret lab", () -> d.findViewById(R.id.tv_streak_value) != null);
    }

    /** A subscribed hero with a solo challenge taken up (the library's first, or a new one when a title is given); returns its id. */
    long hero(String token, String title) throws Exception {
        // The user is made subscribed on the server before the challenge is created.
        server.setSubscribed(email, true);
        // With no title the body is {"id": 1}, taking up the library's first challenge. With a
        // title, a new challenge is made from that title and a fixed epic win.
        JsonObject body = title == null ? DashboardJobsTest.json("id", 1) : DashboardJobsTest.json("title", title, "epic_win", "A day off");
        // The id is read from result.id of the response.
        return DashboardJobsTest.api("POST", "v1/user/challenge", token, body).getAsJsonObject("result").get("id").getAsLong();
    }

    /**
     * Posts an activity of the given type with a fixed description and strength "physical", and
     * returns the new id from result.id.
     */
    static long activity(String token, long challenge, String type, String title) throws Exception {
        return DashboardJobsTest.api("POST", "v1/user/challenge/" + challenge + "/activity", token, DashboardJobsTest.json("type", type,
                "title", title, "description", "Each day", "strength_to_build", "physical")).getAsJsonObject("result").get("id").getAsLong();
    }

    /** The challenge's activities of the type, as the server holds them. */
    static JsonArray activities(String token, long challenge, String type) throws Exception {
        // Reads the whole challenge and picks the array keyed by the type, such as "bad_guy" or
        // "quests".
        return DashboardJobsTest.api("GET", "v1/user/challenge/" + challenge, token, null).getAsJsonObject("activities").getAsJsonArray(type);
    }

    /**
     * Linear search that returns the first object whose title matches exactly, or null when none
     * does.
     */
    static JsonObject titled(JsonArray list, String title) {
        for (int i = 0; i < list.size(); i++)
            if (title.equals(list.get(i).getAsJsonObject().get("title").getAsString())) return list.get(i).getAsJsonObject();
        return null;
    }

    /** The Solo Play section of the type's row: 0 power-ups, 1 bad guys, 2 quests, 3 allies. */
    static View section(Activity d, int position) {
        RecyclerView list = d.findViewById(R.id.rv_vertical_challenges);
        // Null when the list, its layout manager or the row at that position is not there yet.
        // Callers inside waitOn therefore read null as "not ready" and keep polling.
        return list == null || list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
    }

    /** The list row that shows the title. */
    static View cell(Activity d, String title) {
        // Takes the first shown TextView with the text, then walks up its parents to the one held
        // directly by a RecyclerView. The result is null if the text is not shown, or if the walk
        // reaches a parent that is not a View.
        java.util.List<View> found = views(d.getWindow().getDecorView(), title);
        View t = found.isEmpty() ? null : found.get(0);
        while (t != null && !(t.getParent() instanceof RecyclerView)) t = t.getParent() instanceof View ? (View) t.getParent() : null;
        return t;
    }

    /**
     * Depth-first search that collects only shown TextViews whose whole text equals the argument.
     * A match and its descendants are all checked, so the result can hold several views.
     */
    static java.util.List<View> views(View v, String text) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(views(((android.view.ViewGroup) v).getChildAt(i), text));
        return out;
    }


    /** A kind with more than three activities shows three, then See all in place of the fourth, which lists all of them. */
    @Test
    public void seeAllSoloLibrary() throws Exception {
        String token = DashboardJobsTest.signUp(email, "Sal");
        long challenge = hero(token, null);
        // Four bad guys, "Doubt 1" to "Doubt 4", go into the challenge.
        for (int i = 1; i <= 4; i++) activity(token, challenge, "bad_guy", "Doubt " + i);
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.soloPlayFragment).performClick();
        // Section 1 is the bad guys row. It must hold exactly one See all entry, with "Doubt 2"
        // visible.
        DashboardJobsTest.waitOn(d, "the see-all entry", () -> section(d, 1) != null && views(section(d, 1), "See all").size() == 1 && DashboardJobsTest.shows(d, "Doubt 2"));
        // The later entries are hidden behind See all.
        assertTrue(!DashboardJobsTest.shows(d, "Doubt 3") && !DashboardJobsTest.shows(d, "Doubt 4"));
        RecyclerView library = d.findViewById(R.id.layout_solo_library_power_up).findViewById(R.id.rv_nested_challenge_solo);
        // The power-up library has four children, and the next line checks that one of them is See
        // all.
        DashboardJobsTest.waitOn(d, "the power-up library", () -> library.getChildCount() == 4);
        assertEquals(1, views(library, "See all").size());   // in place of its fourth row only
        // Clicking See all opens the full list headed "All bad guy".
        views(section(d, 1), "See all").get(0).performClick();
        AHost.idle();
        DashboardJobsTest.waitOn(d, "the whole list", () -> DashboardJobsTest.shows(d, "All bad guy")
                && DashboardJobsTest.shows(d, "Doubt 3") && DashboardJobsTest.shows(d, "Doubt 4"));
        // The full list's adapter holds as many items as the server has bad guys for the
        // challenge.
        assertEquals(activities(token, challenge, "bad_guy").size(), ((RecyclerView) d.findViewById(R.id.rv_nested_challenge_solo)).getAdapter().getItemCount());
    }

    /** A bad guy made from the personal library is stored with its fields and shown; editing it changes it on the server. */
    @Test
    public void addAndEditCustomActivity() throws Exception {
        String token = DashboardJobsTest.signUp(email, "Ada");
        long challenge = hero(token, null);
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.soloPlayFragment).performClick();
        DashboardJobsTest.waitOn(d, "the bad guys", () -> section(d, 1) != null && section(d, 1).findViewById(R.id.iv_add_power_up_solo_list_tab).isShown());
        section(d, 1).findViewById(R.id.iv_add_power_up_solo_list_tab).performClick();
        AHost.idle();
        DashboardJobsTest.waitOn(d, "the library", () -> DashboardJobsTest.shows(d, "My Personal Library") && DashboardJobsTest.shows(d, "Create new bad guy"));
        AHost.click(d, R.id.create_activity);
        Activity add = AHost.next("the add screen");
        AHost.type(add, R.id.et_title_create_activity, "Cake craving");
        AHost.type(add, R.id.et_desc_create_activity, "At four o'clock");
        ((android.widget.Spinner) add.findViewById(R.id.sp_strength_to_build)).setSelection(4);
        // For a bad guy the form shows the battle strategy field and hides the days toggle.
        assertTrue(add.findViewById(R.id.et_battle_strategy_create_activity).isShown() && !add.findViewById(R.id.tv_newsletter_regsister).isShown());
        AHost.type(add, R.id.et_battle_strategy_create_activity, "Eat an apple first");
        AHost.click(add, R.id.bt_create_challenge_solo);
        // Polls the server until the new bad guy appears, then checks each stored field.
        AHost.waitFor("the new bad guy", () -> titled(activities(token, challenge, "bad_guy"), "Cake craving") != null);
        JsonObject made = titled(activities(token, challenge, "bad_guy"), "Cake craving");
        assertEquals("At four o'clock", made.get("description").getAsString());
        assertEquals("physical", made.get("strength_to_build").getAsString());
        assertEquals("Eat an apple first", made.get("battle_strategy").getAsString());
        AHost.back(add, true);
        DashboardJobsTest.waitOn(d, "the bad guy in Solo Play", () -> cell(d, "Cake craving") != null);

        // Editing starts from the pencil icon in the row that shows the title.
        cell(d, "Cake craving").findViewById(R.id.iv_edit_activity).performClick();
        Activity edit = AHost.next("the edit screen");
        assertEquals("Cake craving", DashboardJobsTest.text(edit, R.id.et_title_create_activity));
        AHost.type(edit, R.id.et_title_create_activity, "Cake at noon");
        AHost.click(edit, R.id.bt_create_challenge_solo);
        AHost.waitFor("the changed bad guy", () -> titled(activities(token, challenge, "bad_guy"), "Cake at noon") != null);
        // Changing only the title leaves the stored battle strategy as it was.
        assertEquals("Eat an apple first", titled(activities(token, challenge, "bad_guy"), "Cake at noon").get("battle_strategy").getAsString());
        AHost.back(edit, false);
        // Both conditions are needed: the new title is shown and the old row is gone.
        DashboardJobsTest.waitOn(d, "the new title", () -> cell(d, "Cake at noon") != null && cell(d, "Cake craving") == null);
    }

    /** A quest picked from the personal library joins the challenge with the days chosen for it. */
    @Test
    public void pickQuestAndDays() throws Exception {
        String token = DashboardJobsTest.signUp(email, "Quin");
        // "Stretch" lives in "Old Habits". The quest picked later must land in "Read Daily", the
        // challenge created second, as the assertions read it.
        long old = hero(token, "Old Habits");
        long stretch = activity(token, old, "quests", "Stretch");
        long challenge = hero(token, "Read Daily");
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        d.findViewById(R.id.soloPlayFragment).performClick();
        DashboardJobsTest.waitOn(d, "the quests", () -> section(d, 2) != null && section(d, 2).findViewById(R.id.iv_add_power_up_solo_list_tab).isShown());
        section(d, 2).findViewById(R.id.iv_add_power_up_solo_list_tab).performClick();
        AHost.idle();
        DashboardJobsTest.waitOn(d, "the library quest", () -> DashboardJobsTest.shows(d, "My Personal Library") && cell(d, "Stretch") != null);
        cell(d, "Stretch").findViewById(R.id.rl_nested_cell_challnege).performClick();
        Activity pick = AHost.next("the quest screen");
        // Before the toggle is clicked, neither the strategy field nor the day list is shown for a
        // quest.
        assertFalse(pick.findViewById(R.id.et_battle_strategy_create_activity).isShown() || pick.findViewById(R.id.rv_days_quest_create_activity).isShown());
        AHost.click(pick, R.id.tv_newsletter_regsister);
        RecyclerView days = pick.findViewById(R.id.rv_days_quest_create_activity);
        // Rows 0 and 2 of the day list become "monday" and "wednesday", as the weekdays check
        // below shows.
        DashboardJobsTest.tapRow(days, 0);
        DashboardJobsTest.tapRow(days, 2);
        AHost.click(pick, R.id.bt_create_challenge_solo);
        AHost.waitFor("the quest in the challenge", () -> titled(activities(token, challenge, "quests"), "Stretch") != null);
        JsonObject quest = titled(activities(token, challenge, "quests"), "Stretch");
        // clone_from links the challenge's copy to the library quest it was taken from.
        assertEquals(stretch, quest.get("clone_from").getAsLong());
        assertEquals("[\"monday\",\"wednesday\"]", quest.getAsJsonObject("repeat").getAsJsonArray("weekdays").toString());
        AHost.back(pick, true);
        DashboardJobsTest.waitOn(d, "the quest in Solo Play", () -> !DashboardJobsTest.shows(d, "My Personal Library") && cell(d, "Stretch") != null);
        // the copy belongs to the challenge: the library still lists the quest once
        section(d, 2).findViewById(R.id.iv_add_power_up_solo_list_tab).performClick();
        AHost.idle();
        DashboardJobsTest.waitOn(d, "the library again", () -> DashboardJobsTest.shows(d, "My Personal Library") && cell(d, "Stretch") != null);
        // The library still holds one item, so picking the quest did not add the copy to it.
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_nested_challenge_solo)).getAdapter().getItemCount());
    }

    /** The custom activity form refuses a bad guy, one missing field at a time and before any request: title, description, strength, battle strategy. */
    @Test
    public void addActivityFormRefusals() throws Exception {
        // Launched on its own with ACTION "BAD_GUY". No sign-up is needed, because every refusal
        // happens before a request.
        Activity add = AHost.launch(AddActivitySoloActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                AddActivitySoloActivity.class).putExtra("ACTION", "BAD_GUY"));
        String[] refusals = {"Add title", "Add description", "Add strength", "Add strategy"};
        // Each pass clicks create, expects refusal k in the error dialog, dismisses it, then fills
        // field k. The next click therefore fails on the following field. The strategy is never
        // filled, so the last pass ends on "Add strategy".
        for (int k = 0; k < refusals.length; k++) {
            AHost.click(add, R.id.bt_create_challenge_solo);
            assertEquals(refusals[k], ((TextView) DashboardJobsTest.inDialog(R.id.tv_error_text)).getText().toString());
            DashboardJobsTest.inDialog(R.id.tv_ok_error).performClick();
            if (k == 0) AHost.type(add, R.id.et_title_create_activity, "Cake craving");
            if (k == 1) AHost.type(add, R.id.et_desc_create_activity, "At four o'clock");
            if (k == 2) ((android.widget.Spinner) add.findViewById(R.id.sp_strength_to_build)).setSelection(4);
            AHost.idle();
        }
        // After all four refusals the form is still open.
        assertTrue(!add.isFinishing());
    }
}

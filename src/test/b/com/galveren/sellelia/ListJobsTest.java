/*
 * Robolectric tests drive each drawer list (quests, power-ups, bad guys, future boosts) from a
 * fresh account through create, rename, the card's main action and delete, and check the server's
 * JSON after each step. The screen steps are shared: openForm picks a menu item and returns the
 * container's view, save fills the title, saves and waits for the list with that title, back
 * leaves a form with the Back key, and rename goes through the long-click menu to save. list and
 * item read records through BHost.get, with item finding one record by name. Score checks start
 * from zero on each new account, so each expected resilience_score comes from one action.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.QuestListRequest;
import com.galveren.sellelia.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.b.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quests, power-ups, bad guys, future boosts: each list's cards and forms, from the drawer home. */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest {

    /**
     * Server handle from setUp, read for resilience_score by email.
     */
    private ApiServer server;
    /**
     * Home activity from signUp; menu clicks, fragments and Back all go through it.
     */
    private Activity home;
    /**
     * Address the account was created with; the key for server.hero.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        server = BHost.server();
        BHost.bindService();
        // The modulo keeps six digits of nanoTime, e.g. 123456789012 gives "list789012", so runs
        // seldom reuse a name.
        String name = "list" + System.nanoTime() % 1000000;
        email = name + "@example.com";
        home = BHost.signUp(name, email, "secret123", null);
    }

    /** A recurring quest is created, renamed, completed (points), restored and deleted. */
    @Test
    public void quests() throws Exception {
        SBListFragment list = BHost.drawer(home, "Quests");
        // The form is returned so the recurring controls can be set before save fills the title.
        View form = openForm(R.id.action_new);
        ((Switch) form.findViewById(R.id.recurring_switch)).setChecked(true);
        ((SeekBar) form.findViewById(R.id.recurring_days)).setProgress(2);
        // A seek bar progress of 2 is expected on the server as instances_per_period 2.
        save(form, "Walk the dog", list);
        JsonObject quest = item("heroes/my/quests.json", "quests", "Walk the dog");
        assertEquals(2, quest.getAsJsonObject("quest_schedule").get("instances_per_period").getAsInt());

        // Renaming keeps the same id, showing the form edited the quest instead of creating
        // another.
        rename(list, "Walk the dog", "Walk the cat");
        assertEquals(quest.get("id"), item("heroes/my/quests.json", "quests", "Walk the cat").get("id"));

        // The action button completes the quest; the server marks it with completion_status true.
        BHost.card(list, "Walk the cat").findViewById(R.id.action_button).performClick();
        BHost.waitFor("the completed quest", () -> item("heroes/my/quests.json", "quests", "Walk the cat").get("completion_status").getAsBoolean());
        BHost.waitFor("the awards", () -> home.getFragmentManager().findFragmentByTag("awards") != null);
        // A completed quest gives 10 points on a new account.
        assertEquals(10, server.hero(email).get("resilience_score").getAsLong());
        BHost.waitFor("the completed card", () -> BHost.titles(list).contains("Walk the cat"));

        // The completed entry is kept to tell its card apart from the one shown after restoring.
        Object completed = list.mAdapter.getItem(0);
        BHost.card(list, "Walk the cat").findViewById(R.id.action_button).performClick();  // restore
        // One card whose item is a new object means the completed entry was replaced by the
        // restored quest.
        BHost.waitFor("the restored card", () -> list.mAdapter.getCount() == 1 && list.mAdapter.getItem(0) != completed);
        assertTrue(item("heroes/my/quests.json", "quests", "Walk the cat").get("active").getAsBoolean());

        // Long-clicking the card's main content opens the popup menu that offers delete.
        BHost.card(list, "Walk the cat").findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_delete);
        // An empty server list shows the delete reached the server, and the next check shows the
        // card left the list.
        BHost.waitFor("the deleted quest", () -> list("heroes/my/quests.json", "quests").size() == 0);
        BHost.waitFor("the card gone", () -> !BHost.titles(list).contains("Walk the cat"));
    }

    /** The quest lists by type ask the server for its "to do" and "unlocked" filters. */
    @Test
    public void questListsByType() throws Exception {
        SBListFragment list = BHost.drawer(home, "Quests");
        save(openForm(R.id.action_new), "Read a book", list);
        assertEquals(java.util.Collections.singletonList("Read a book"), questNames(QuestListRequest.Type.TODO));
        assertEquals(java.util.Collections.emptyList(), questNames(QuestListRequest.Type.UNLOCKED));
    }

    /**
     * Runs a QuestListRequest of the given type and returns the quest names in the server's order.
     */
    private java.util.List<String> questNames(QuestListRequest.Type type) throws Exception {
        // A one-slot array lets the anonymous listener store the response from inside its
        // callback.
        final Quest.ListResponse[] got = new Quest.ListResponse[1];
        // The request runs on the spice manager of home, which must therefore be a MainActivity.
        new QuestListRequest(type).then(new SBRequest.Listener<Quest.ListResponse>() {
            @Override
            public void onRequestSuccess(Quest.ListResponse response) { got[0] = response; }
        }).execute(((MainActivity) home).getSpiceManager());
        // Only the success callback fills the slot, so a failed request never satisfies this
        // condition.
        BHost.waitFor("the " + type + " quests", () -> got[0] != null);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Quest q : got[0].quests) names.add(q.name);
        return names;
    }

    /** A power-up is created (after a form left with Back), renamed, activated (points, count, the drawer's score) and deleted. */
    @Test
    public void powerUps() throws Exception {
        SBListFragment list = BHost.drawer(home, "Power Ups");
        // A form opened and left with Back must not block the next form from opening.
        openForm(R.id.action_new);
        back(list);  // Back leaves a form as Home does, so the next one opens
        save(openForm(R.id.action_new), "Deep breath", list);
        // Opening the edit form and backing out without saving leaves the power-up unchanged
        // before the rename.
        BHost.card(list, "Deep breath").findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_edit);
        back(list);
        rename(list, "Deep breath", "Deep breaths");
        BHost.card(list, "Deep breaths").findViewById(R.id.action_button).performClick();
        // Activating counts each use; one click on a new power-up gives activation_count 1.
        BHost.waitFor("the activation", () -> item("heroes/my/power_ups.json", "power_ups", "Deep breaths").get("activation_count").getAsInt() == 1);
        // An activation gives 5 points on a new account.
        assertEquals(5, server.hero(email).get("resilience_score").getAsLong());
        BHost.waitFor("the awards", () -> home.getFragmentManager().findFragmentByTag("awards") != null);
        // The drawer's score view shows the same 5 as the server.
        assertEquals("5", ((android.widget.TextView) home.findViewById(R.id.resilience_score)).getText().toString());

        BHost.card(list, "Deep breaths").findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_delete);
        BHost.waitFor("the deleted power-up", () -> list("heroes/my/power_ups.json", "power_ups").size() == 0);
        BHost.waitFor("the card gone", () -> BHost.titles(list).isEmpty());
    }

    /** A bad guy is created, renamed, beaten in a battle (win recorded, points) and deleted. */
    @Test
    public void badGuys() throws Exception {
        SBListFragment list = BHost.drawer(home, "Bad Guys");
        save(openForm(R.id.action_new), "Procrastination", list);
        rename(list, "Procrastination", "Procrastinator");
        BHost.card(list, "Procrastinator").findViewById(R.id.action_button).performClick();
        // Idle so the battle dialog fragment is shown before it is looked up by its tag.
        BHost.idle();
        android.app.DialogFragment battle = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("battle");
        View dialog = battle.getDialog().getWindow().getDecorView();
        // Win records the result and Finish ends the battle; the server then counts one win.
        dialog.findViewById(R.id.button_win).performClick();
        dialog.findViewById(R.id.button_finish).performClick();
        BHost.waitFor("the won battle", () -> item("heroes/my/bad_guys.json", "bad_guys", "Procrastinator").get("win_count").getAsInt() == 1);
        // A won battle gives 15 points on a new account.
        assertEquals(15, server.hero(email).get("resilience_score").getAsLong());
        // The card's subtitle changes to a line starting with "Last battled" once the battle is
        // recorded.
        BHost.waitFor("the record on the card", () -> ((android.widget.TextView) BHost.card(list, "Procrastinator").findViewById(R.id.subtitle)).getText().toString().startsWith("Last battled"));

        BHost.card(list, "Procrastinator").findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_delete);
        BHost.waitFor("the deleted bad guy", () -> list("heroes/my/bad_guys.json", "bad_guys").size() == 0);
        BHost.waitFor("the card gone", () -> BHost.titles(list).isEmpty());
    }

    /** A battle report that was open while the screen turned is still shown, and Win then Finish close it. */
    @Test
    public void badGuyBattleAfterRotation() throws Exception {
        SBListFragment list = BHost.drawer(home, "Bad Guys");
        save(openForm(R.id.action_new), "Procrastination", list);
        BHost.card(list, "Procrastination").findViewById(R.id.action_button).performClick();
        BHost.idle();
        // Rotation happens while the battle dialog is open; the fragment is then read from the new
        // activity.
        Activity rotated = BHost.rotate();
        android.app.DialogFragment battle = (android.app.DialogFragment) rotated.getFragmentManager().findFragmentByTag("battle");
        assertTrue("the battle report is still shown", battle != null && battle.getDialog() != null && battle.getDialog().isShowing());
        View dialog = battle.getDialog().getWindow().getDecorView();
        // The bad guy's name is still bound to the dialog after the turn.
        assertEquals("Procrastination", ((android.widget.TextView) dialog.findViewById(R.id.bad_guy_name)).getText().toString());
        dialog.findViewById(R.id.button_win).performClick();
        dialog.findViewById(R.id.button_finish).performClick();
        BHost.idle();
        // After Win and Finish the fragment is removed, not just hidden.
        assertTrue("the battle report is closed", rotated.getFragmentManager().findFragmentByTag("battle") == null);
    }

    /** A future boost is created, renamed, accomplished (points) and deleted. */
    @Test
    public void futureBoosts() throws Exception {
        SBListFragment list = BHost.drawer(home, "Future Boosts");
        save(openForm(R.id.action_new), "Concert", list);
        rename(list, "Concert", "Jazz concert");
        BHost.card(list, "Jazz concert").findViewById(R.id.action_button).performClick();
        // Accomplishing fills accomplish_date, which stays JSON null until then.
        BHost.waitFor("the accomplished boost", () -> !item("heroes/my/future_boosts.json", "future_boosts", "Jazz concert").get("accomplish_date").isJsonNull());
        // An accomplished future boost gives 10 points on a new account.
        assertEquals(10, server.hero(email).get("resilience_score").getAsLong());

        BHost.waitFor("the accomplished card", () -> home.getFragmentManager().findFragmentByTag("awards") != null);
        BHost.card(list, "Jazz concert").findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_delete);
        BHost.waitFor("the deleted boost", () -> list("heroes/my/future_boosts.json", "future_boosts").size() == 0);
        BHost.waitFor("the card gone", () -> BHost.titles(list).isEmpty());
    }

    // ------------------------------------------------------------------ steps through the screens

    /** Picks the menu item (new) and returns the form it opens. */
    private View openForm(int menuItem) {
        // Any menu item that puts a form in the container works here; the returned view is
        // whatever the container shows after idling.
        shadowOf(home).clickMenuItem(menuItem);
        BHost.idle();
        return home.getFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Types the title into the open form, saves it, and waits for the list to show it. */
    private void save(View form, String title, SBListFragment list) throws Exception {
        ((EditText) form.findViewById(R.id.edit_text_title)).setText(title);
        // The save item is on the activity's menu, not on the form's view.
        shadowOf(home).clickMenuItem(R.id.action_save);
        // Waiting for the list fragment itself to be back in the container, not just the title,
        // ensures the form has closed.
        BHost.waitFor("the list with " + title, () -> {
            Fragment shown = home.getFragmentManager().findFragmentById(R.id.container);
            return shown == list && BHost.titles(list).contains(title);
        });
    }

    /** Leaves the open form with the Back key, back to the list (the drawer closed as its animation, which is not drawn here, would). */
    private void back(SBListFragment list) {
        ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(home.findViewById(R.id.navigation_drawer), false);
        home.onBackPressed();
        BHost.idle();
        // Back must return to the same list fragment instance.
        assertTrue(home.getFragmentManager().findFragmentById(R.id.container) == list);
    }

    /** Edits the card's title through its long-click menu. */
    private void rename(SBListFragment list, String from, String to) throws Exception {
        BHost.card(list, from).findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_edit);
        View form = home.getFragmentManager().findFragmentById(R.id.container).getView();
        // The edit form must open prefilled with the current title before the new one is typed.
        assertEquals(from, ((EditText) form.findViewById(R.id.edit_text_title)).getText().toString());
        save(form, to, list);
    }

    /**
     * Fetches the path and returns the named array from its top-level object.
     */
    private static JsonArray list(String path, String key) throws Exception {
        return BHost.get(path).getAsJsonObject().getAsJsonArray(key);
    }

    /** The item with the name, as the server holds it. */
    private static JsonObject item(String path, String key, String name) throws Exception {
        // Linear scan; the first record with that exact name wins, and no match throws an
        // AssertionError naming it.
        for (JsonElement e : list(path, key))
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("the server holds no " + name);
    }
}

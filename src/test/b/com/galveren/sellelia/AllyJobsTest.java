/*
 * Runs a single ordered scenario in which two accounts share one ApiServer and take turns on one
 * emulated phone. otherDevice switches between them by logging out and clearing preferences. Amy
 * sends invitations through the allies list's form, and Bob answers through expanded cards. Each
 * step is confirmed twice: first by polling heroes/my/alliances.json?all=1 as the signed-in user,
 * then by waiting for the list's titles to change. Later steps depend on exactly the invitations,
 * suggestions and alliance made earlier, so the order cannot change.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galveren.sellelia.ui.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.b.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Allies, invitations and suggestions between two heroes, each on the allies list of their own device. */
@RunWith(RobolectricTestRunner.class)
public class AllyJobsTest {

    @Test
    public void alliesInvitationsAndSuggestions() throws Exception {
        ApiServer server = BHost.server();
        BHost.bindService();
        // One suffix for all three addresses keeps them apart from accounts left on the shared
        // server by other runs.
        String n = String.valueOf(System.nanoTime() % 1000000);
        String bob = "bob" + n + "@example.com", amy = "amy" + n + "@example.com";
        BHost.signUp("bob" + n, bob, "secret123", null);
        // Bob now exists on the server; clearing the session lets Amy sign up from the welcome
        // screen.
        otherDevice();

        // Amy invites Bob and a friend, resends Bob's invitation and cancels the friend's.
        final Activity home = BHost.signUp("amy" + n, amy, "secret123", null);
        SBListFragment allies = BHost.drawer(home, "Allies");
        invite(home, allies, bob);
        invite(home, allies, "carol" + n + "@example.com");
        // Both pending invitations are listed; the resend check below reads entry 0, taken to be
        // Bob's.
        assertEquals(2, sent().size());
        String firstSent = str(sent().get(0).getAsJsonObject(), "created_at");
        // The one-second pause lets the resent invitation carry a created_at different from the
        // one recorded.
        Thread.sleep(1000);
        expanded(allies, bob).findViewById(R.id.button_resend).performClick();
        BHost.waitFor("the resent invitation", () -> !firstSent.equals(str(sent().get(0).getAsJsonObject(), "created_at")));
        expanded(allies, "carol" + n + "@example.com").findViewById(R.id.button_cancel).performClick();
        BHost.waitFor("the cancelled invitation", () -> sent().size() == 1);
        BHost.waitFor("the card gone", () -> !BHost.titles(allies).contains("carol" + n + "@example.com"));
        // Suggestions are placed directly on the server, from Amy to Bob, without going through
        // Amy's screens.
        server.suggest(amy, bob, "Call me", "Give me a ring tonight");
        server.suggest(amy, bob, "Dance", "Put on a song");

        // Bob signs in on his device: he accepts the invitation, one suggestion and declines the other.
        shadowOf(home).clickMenuItem(R.id.action_sign_out);
        BHost.waitFor("the login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The login screen is opened only to consume the queued intent; otherDevice then resets
        // the session and logIn starts again from MainActivity.
        BHost.follow();
        otherDevice();
        Activity bobsHome = logIn(bob);
        SBListFragment bobs = BHost.drawer(bobsHome, "Allies");
        // The invitation card is titled with the sender's username, not the sender's e-mail.
        BHost.waitFor("the invitation", () -> BHost.titles(bobs).contains("amy" + n));
        expanded(bobs, "amy" + n).findViewById(R.id.button_accept).performClick();
        BHost.waitFor("the alliance", () -> alliances().size() == 1);
        // Accepting removes the invitation card, leaving the two suggestion cards (three titles
        // become two).
        BHost.waitFor("the invitation card gone", () -> BHost.titles(bobs).size() == 2);
        // Accepts the card at position 0; the power_ups check below shows this was "Call me".
        expanded(bobs, 0).findViewById(R.id.button_accept).performClick();
        BHost.waitFor("the accepted suggestion", () -> suggestions().size() == 1);
        BHost.waitFor("the suggestion card gone", () -> BHost.titles(bobs).size() == 1);
        expanded(bobs, 0).findViewById(R.id.button_decline).performClick();
        BHost.waitFor("the declined suggestion", () -> suggestions().size() == 0);
        // An accepted suggestion becomes a power-up on Bob's hero, readable from his own
        // power_ups.json.
        assertEquals("Call me", BHost.get("heroes/my/power_ups.json").getAsJsonObject().getAsJsonArray("power_ups")
                .get(0).getAsJsonObject().get("name").getAsString());

        // Bob's alliance with Amy: check in, a mission, then the end of it.
        BHost.waitFor("the cards gone", () -> BHost.titles(bobs).isEmpty());
        BHost.drawer(bobsHome, "Quests");
        // Switching to another drawer item and back makes the emptied list load again, so the new
        // alliance card appears.
        SBListFragment again = BHost.drawer(bobsHome, "Allies");  // the emptied list loads again
        BHost.waitFor("Amy among the allies", () -> BHost.titles(again).contains("amy" + n));
        BHost.card(again, "amy" + n).findViewById(R.id.action_button).performClick();
        // The card's action button records a check-in, which the server counts: 0 becomes 1.
        BHost.waitFor("the check-in", () -> alliances().get(0).getAsJsonObject().get("check_in_count").getAsInt() == 1);
        BHost.card(again, "amy" + n).findViewById(R.id.card_main_content_layout).performLongClick();
        // Edit replaces the list in the container with the alliance form, which is read next.
        BHost.popup(R.id.action_edit);
        View form = bobsHome.getFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) form.findViewById(R.id.edit_text_mission)).setText("Run together");
        shadowOf(bobsHome).clickMenuItem(R.id.action_save);
        BHost.waitFor("the mission", () -> "Run together".equals(str(alliances().get(0).getAsJsonObject(), "mission")));
        // Saving closes the form; the wait needs the list back in the container and Amy's card in
        // it.
        BHost.waitFor("the list again", () -> home(again) && BHost.titles(again).contains("amy" + n));
        BHost.card(again, "amy" + n).findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_delete);
        BHost.waitFor("the ended alliance", () -> alliances().size() == 0);
    }

    /**
     * True once the list fragment is again the one shown in the container, meaning any form over
     * it has closed.
     */
    private static boolean home(SBListFragment list) {
        return list.getActivity().getFragmentManager().findFragmentById(R.id.container) == list;
    }

    /** Another phone: no one signed in yet. */
    private static void otherDevice() {
        SB.app().logout();
        SB.settings().getPreferences().edit().clear().commit();
    }

    /** From the start through the welcome screen to the login form, then in with the e-mail and password. */
    private static Activity logIn(String email) throws Exception {
        BHost.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        BHost.follow().findViewById(R.id.welcome_login_button).performClick();
        Activity login = BHost.follow();
        ((EditText) login.findViewById(R.id.email_edit)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.login_button).performClick();
        BHost.waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = BHost.follow();
        // Checking the e-mail makes sure the loaded user is Bob and not someone left over from
        // before.
        BHost.waitFor("the user", () -> SB.user() != null && email.equals(SB.user().email));
        return home;
    }

    private static void invite(Activity home, SBListFragment allies, String email) throws Exception {
        // The new-item action puts the invitation form in the container; idling lets it attach
        // before its view is read.
        shadowOf(home).clickMenuItem(R.id.action_new);
        BHost.idle();
        View form = home.getFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) form.findViewById(R.id.edit_text_email)).setText(email);
        ((EditText) form.findViewById(R.id.edit_text_message)).setText("Be my ally");
        shadowOf(home).clickMenuItem(R.id.action_save);
        // Waits both for the form to close and for the new card, titled with the invited address,
        // to appear.
        BHost.waitFor("the invitation to " + email, () -> home(allies) && BHost.titles(allies).contains(email));
    }

    /** The card with the title, drawn and expanded by a tap on its content. */
    private static View expanded(SBListFragment list, String title) {
        // indexOf gives -1 when no card has that title.
        return expanded(list, BHost.titles(list).indexOf(title));
    }

    private static View expanded(SBListFragment list, int position) {
        // A null convertView makes the adapter build a fresh card view, and the click expands it
        // so its buttons respond.
        View card = list.mAdapter.getView(position, null, (android.view.ViewGroup) list.getView());
        card.findViewById(R.id.card_main_content_layout).performClick();
        return card;
    }

    private static com.google.gson.JsonArray sent() throws Exception {
        return alliancesJson().getAsJsonObject("invitations").getAsJsonArray("sent");
    }

    private static com.google.gson.JsonArray alliances() throws Exception {
        return alliancesJson().getAsJsonArray("alliances");
    }

    private static com.google.gson.JsonArray suggestions() throws Exception {
        return alliancesJson().getAsJsonArray("suggestions");
    }

    private static JsonObject alliancesJson() throws Exception {
        // The all=1 query returns the sent invitations, alliances and suggestions that the helpers
        // above read.
        return BHost.get("heroes/my/alliances.json?all=1").getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        // Returns null for a missing key or a JSON null, where getAsString would throw.
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}

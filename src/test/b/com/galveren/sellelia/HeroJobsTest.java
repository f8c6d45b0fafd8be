/*
 * Robolectric tests drive a freshly signed-up hero's home activity through the profile, the
 * activity feed, power-up awards with achievements, and power packs, and check each step on screen
 * and in the server's JSON records. Each test gets its own account from setUp, and the email it
 * keeps is the key for every server.hero lookup. Steps that finish asynchronously are checked
 * through conditions handed to BHost.waitFor, and plain asserts follow on data those conditions
 * have already shown. The helpers at the end either read the screen (text, find, collect) or the
 * server's JSON (str, hasEpicWin, activities, likes, mine), and answer fills and confirms the
 * latest AlertDialog.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galveren.sellelia.ui.PowerPacksActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.b.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer and profile, activity feed, achievements and awards, power packs: from the drawer home. */
@RunWith(RobolectricTestRunner.class)
public class HeroJobsTest {

    /**
     * Server handle from setUp; the tests read the hero's stored fields from it by email.
     */
    private ApiServer server;
    /**
     * Activity returned by signUp; profile reassigns it after rotating, so text and findViewById
     * then read the turned activity.
     */
    private Activity home;
    /**
     * Address the account was created with, used as the key for server.hero.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        server = BHost.server();
        BHost.bindService();
        // nanoTime modulo 1000000 keeps at most six digits, e.g. 123456789012 gives 789012 and the
        // name "hero789012", so runs seldom reuse an account name.
        String name = "hero" + System.nanoTime() % 1000000;
        email = name + "@example.com";
        home = BHost.signUp(name, email, "secret123", null);
    }

    /** The drawer's profile shows the default avatar, sets the secret identity, an epic win (created, renamed, completed), the challenge and the avatar (from the gallery, then from a camera app). */
    @Test
    public void profile() throws Exception {
        // The drawer footer opens the profile, whose views the rest of this test reads from home.
        home.findViewById(R.id.navigation_drawer_footer).performClick();
        BHost.idle();
        // The avatar must already show a drawable before any upload, so an upload is not needed
        // for the profile to show a picture.
        BHost.waitFor("the default avatar", () -> ((android.widget.ImageView) home.findViewById(R.id.hero_avatar)).getDrawable() != null);

        home.findViewById(R.id.secret_identity).performClick();
        // answer fills the dialog the click just opened; the server then stores the text under
        // "secret_identity".
        answer("Captain Calm");
        BHost.waitFor("the secret identity shown", () -> "Captain Calm".equals(text(R.id.secret_identity)));
        // str returns null for a missing key, so an absent field fails this assert instead of
        // throwing.
        assertEquals("Captain Calm", str(server.hero(email), "secret_identity"));

        home.findViewById(R.id.epic_win).performClick();
        answer("Run a marathon");
        // With no epic win yet, the first answer creates one; hasEpicWin reads its name from
        // "current_epic_win".
        BHost.waitFor("the epic win", () -> hasEpicWin("Run a marathon"));
        BHost.waitFor("the epic win shown", () -> "Run a marathon".equals(text(R.id.epic_win)));
        // A second click on an existing epic win edits it, so the same current_epic_win object is
        // expected to carry the new name.
        home.findViewById(R.id.epic_win).performClick();
        answer("Run two marathons");
        BHost.waitFor("the renamed epic win", () -> hasEpicWin("Run two marathons"));

        home.findViewById(R.id.complete_epic_win_button).performClick();
        answer("I did it");
        // Completing sets "accomplished" on the current epic win rather than removing it.
        BHost.waitFor("the completed epic win", () -> server.hero(email).getAsJsonObject("current_epic_win").get("accomplished").getAsBoolean());
        // A new account starts from zero, so 50 is the score from completing the epic win alone.
        assertEquals(50, server.hero(email).get("resilience_score").getAsLong());
        BHost.waitFor("the toast", () -> "You are sellelia!".equals(ShadowToast.getTextOfLatestToast()));

        home.findViewById(R.id.challenge).performClick();
        BHost.idle();
        // clickOnItem(1) picks the second entry; the next two checks tie that position to enemy_id
        // 2 and the label "Worry".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        BHost.waitFor("the challenge", () -> server.hero(email).get("enemy_id").getAsLong() == 2);
        BHost.waitFor("the challenge shown", () -> "Worry".equals(text(R.id.challenge)));

        home.findViewById(R.id.hero_avatar).performClick();
        // Tapping the avatar starts a chooser for a result; the test answers it directly instead
        // of launching a picker.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A 64x64 ARGB PNG written to a temp file stands in for the picked gallery image.
        File png = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // Returning the file's URI as the result data is the gallery path; the camera path below
        // returns no data.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is checked on the server first and then on the local copy reached through
        // SB.user().hero.
        BHost.waitFor("the avatar", () -> str(server.hero(email), "avatar_thumb") != null);
        BHost.waitFor("the local avatar", () -> SB.user().hero.avatarThumb != null);

        // Turned with the secret identity's dialog open: the dialog comes back and saves, and a new avatar is sent.
        home.findViewById(R.id.secret_identity).performClick();
        // Idling lets the dialog show before rotate, so the rotation happens with it open.
        BHost.idle();
        // rotate returns the new activity; reassigning home makes answer and text act on it.
        home = BHost.rotate();
        answer("Captain Steady");
        BHost.waitFor("the identity saved after turning", () -> "Captain Steady".equals(str(server.hero(email), "secret_identity")));
        // Kept to prove the next upload of the same PNG still changes the server's avatar_thumb.
        String firstAvatar = str(server.hero(email), "avatar_thumb");
        home.findViewById(R.id.hero_avatar).performClick();
        Intent turnedChooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(turnedChooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        BHost.waitFor("the avatar sent after turning", () -> !firstAvatar.equals(str(server.hero(email), "avatar_thumb")));

        // A camera app that writes the photo to the file it was given and returns an empty result.
        String galleryAvatar = str(server.hero(email), "avatar_thumb");
        // Registering a handler for ACTION_IMAGE_CAPTURE makes the chooser carry a capture intent,
        // read below as the first EXTRA_INITIAL_INTENTS entry.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                ShadowResolveInfo.newResolveInfo("Camera", "org.example.camera", "org.example.camera.Capture"));
        home.findViewById(R.id.hero_avatar).performClick();
        Intent chooser2 = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent capture = (Intent) chooser2.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // EXTRA_OUTPUT is the file the app expects the camera to write, so the test writes the
        // photo there itself.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output file's directory may not exist yet, and FileOutputStream does not create it.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // An empty result Intent means the app has to take the photo from the output file, not
        // from the result's data.
        shadowOf(home).receiveResult(chooser2, Activity.RESULT_OK, new Intent());
        // Compared with the gallery upload's thumb, so only a new upload from the camera path
        // passes.
        BHost.waitFor("the camera avatar", () -> !galleryAvatar.equals(str(server.hero(email), "avatar_thumb")));
    }

    /** A post appears in the feed, is liked, and gets a comment from its detail screen. */
    @Test
    public void activityFeed() throws Exception {
        // BHost.drawer returns the list fragment shown for the "Activity" entry; its adapter is
        // read directly below.
        SBListFragment feed = BHost.drawer(home, "Activity");
        ((EditText) feed.getView().findViewById(R.id.post_edit)).setText("Feeling strong today");
        feed.getView().findViewById(R.id.post_button).performClick();
        // A new account has no other entries, so a count of one means the post arrived.
        BHost.waitFor("the post", () -> feed.mAdapter.getCount() == 1);
        JsonObject post = activities().get(0).getAsJsonObject();
        assertEquals("Feeling strong today", post.getAsJsonObject("object").get("content").getAsString());
        // The feed title wraps the post's content as You posted "content".
        assertEquals("You posted \"Feeling strong today\"", BHost.titles(feed).get(0));

        // getView(0, null, ...) builds a fresh row for the first item; its action button opens the
        // popup where the like is picked.
        feed.mAdapter.getView(0, null, (ViewGroup) feed.getView()).findViewById(R.id.action_button).performClick();
        BHost.popup(R.id.action_like);
        BHost.waitFor("the like", () -> likes(activities().get(0).getAsJsonObject()).size() == 1);
        // The like is recorded by user id, so the signed-up user's id must be the only entry.
        assertEquals(SB.user().id, likes(activities().get(0).getAsJsonObject()).get(0).getAsLong());

        ((ViewGroup) feed.mAdapter.getView(0, null, (ViewGroup) feed.getView())).getChildAt(0).performClick();
        BHost.idle();
        SBListFragment detail = (SBListFragment) home.getFragmentManager().findFragmentById(R.id.container);
        // The detail screen must be a new fragment instance, not the feed reused.
        assertTrue(detail != feed);
        ((EditText) detail.getView().findViewById(R.id.post_edit)).setText("Well done");
        detail.getView().findViewById(R.id.post_button).performClick();
        // Comments are stored inside the activity's "object", alongside its content and likes.
        BHost.waitFor("the comment", () -> activities().get(0).getAsJsonObject().getAsJsonObject("object").getAsJsonArray("comments").size() == 1);
        BHost.waitFor("the comment card", () -> BHost.titles(detail).contains("Well done"));
    }

    /** Activating a power-up shows the awards (points and the new medal), and the achievements list holds the medal. */
    @Test
    public void achievementsAndAwards() throws Exception {
        SBListFragment powerUps = BHost.drawer(home, "Power Ups");
        // action_new opens the power-up form in the container; the field is filled and saved from
        // the options menu.
        shadowOf(home).clickMenuItem(R.id.action_new);
        BHost.idle();
        ((EditText) home.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.edit_text_title)).setText("Stretch");
        shadowOf(home).clickMenuItem(R.id.action_save);
        BHost.waitFor("the power-up", () -> BHost.titles(powerUps).contains("Stretch"));
        // The card's action button activates the power-up, which brings up the awards dialog under
        // the tag "awards".
        BHost.card(powerUps, "Stretch").findViewById(R.id.action_button).performClick();
        BHost.waitFor("the awards", () -> home.getFragmentManager().findFragmentByTag("awards") != null);
        // Idle after the fragment exists so its dialog's views are laid out before collect walks
        // them.
        BHost.idle();
        DialogFragment awards = (DialogFragment) home.getFragmentManager().findFragmentByTag("awards");
        java.util.List<String> shown = new java.util.ArrayList<>();
        // collect gathers every TextView's text under the dialog, including list rows, so the
        // medal name is found wherever it is shown.
        collect(awards.getDialog().getWindow().getDecorView(), shown);
        assertTrue("the awards show the medal: " + shown, shown.contains("First power-up activated"));

        // Turned with the awards and their share list open: both come back, and the share sends the text.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                ShadowResolveInfo.newResolveInfo("Notes", "org.example.notes", "org.example.notes.Share"));
        // The share button adds a second dialog fragment tagged "share" on top of the awards.
        awards.getDialog().findViewById(R.id.share_button).performClick();
        BHost.idle();
        Activity turned = BHost.rotate();
        shown.clear();
        // Both fragments are looked up on the turned activity's manager, since the old one is
        // gone.
        collect(((DialogFragment) turned.getFragmentManager().findFragmentByTag("awards")).getDialog().getWindow().getDecorView(), shown);
        assertTrue("the awards show the medal after turning: " + shown, shown.contains("First power-up activated"));
        android.widget.GridView grid = (android.widget.GridView) ((DialogFragment) turned.getFragmentManager().findFragmentByTag("share")).getView().findViewById(R.id.resolver_grid);
        // Position 0 is the only registered handler, so the started activity carries the share
        // text.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("I activated Stretch Power-up", shadowOf(turned).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        SBListFragment achievements = BHost.drawer(turned, "Achievements");
        BHost.waitFor("the medal", () -> BHost.titles(achievements).contains("First power-up activated"));
        // The server holds exactly one achievement, matching the single medal shown.
        assertEquals(1, BHost.get("heroes/my/achievements.json").getAsJsonObject().getAsJsonArray("achievements").size());
    }

    /** The drawer menu opens the power packs; a pack is loaded (its quest is then skipped) and unloaded. */
    @Test
    public void powerPacks() throws Exception {
        // A fresh account opens with the drawer already open, so the menu click works without
        // opening it.
        assertTrue("the drawer opens on the first start", ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.navigation_drawer)));
        shadowOf(home).clickMenuItem(R.id.action_power_packs);
        // follow returns the activity the click started.
        Activity packs = BHost.follow();
        assertTrue(packs instanceof PowerPacksActivity);
        SBListFragment list1 = (SBListFragment) packs.getFragmentManager().findFragmentById(R.id.container);
        BHost.waitFor("the packs", () -> BHost.titles(list1).contains("Sleep Well"));

        BHost.card(list1, "Sleep Well").findViewById(R.id.action_button).performClick();
        BHost.waitFor("the loaded pack", () -> mine().size() == 1);
        // Loaded packs are listed first under sticky header 0; after unloading, the pack moves
        // under header 1.
        BHost.waitFor("the pack among mine", () -> "Sleep Well".equals(BHost.titles(list1).get(0))
                && ((SBCard.StickyHeader) list1.mAdapter.getItem(0)).getHeaderId() == 0);
        assertEquals("Sleep Well", mine().get(0).getAsJsonObject().get("name").getAsString());
        // Loading the pack added a quest whose "source" is the pack's name; its id and name drive
        // the skip step.
        JsonObject quest = BHost.get("heroes/my/quests.json").getAsJsonObject().getAsJsonArray("quests").get(0).getAsJsonObject();
        assertEquals("Sleep Well", quest.get("source").getAsString());

        // Back returns to the same home instance, whose quest list offers skip for the pack's
        // quest.
        assertTrue(BHost.back() == home);  // the pack's quest offers skip on the quest list
        SBListFragment quests = BHost.drawer(home, "Quests");
        String name = quest.get("name").getAsString();
        BHost.waitFor("the pack's quest", () -> BHost.titles(quests).contains(name));
        BHost.card(quests, name).findViewById(R.id.card_main_content_layout).performLongClick();
        BHost.popup(R.id.action_skip);
        // The id element is joined into the path as written, e.g. 42 gives
        // "heroes/my/quests/42.json"; skipping clears "active".
        BHost.waitFor("the skipped quest", () -> !BHost.get("heroes/my/quests/" + quest.get("id") + ".json").getAsJsonObject()
                .getAsJsonObject("quest").get("active").getAsBoolean());
        BHost.waitFor("the card gone", () -> !BHost.titles(quests).contains(name));

        shadowOf(home).clickMenuItem(R.id.action_power_packs);
        // The pack list is a new activity, so a new list fragment is read from it.
        packs = BHost.follow();
        SBListFragment list2 = (SBListFragment) packs.getFragmentManager().findFragmentById(R.id.container);
        BHost.waitFor("the packs", () -> BHost.titles(list2).contains("Sleep Well"));

        BHost.waitFor("the pack among mine", () -> ((SBCard.StickyHeader) list2.mAdapter.getItem(BHost.titles(list2).indexOf("Sleep Well"))).getHeaderId() == 0);
        // Tapping a loaded pack asks for confirmation, and the positive button unloads it.
        BHost.card(list2, "Sleep Well").findViewById(R.id.action_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BHost.waitFor("the unloaded pack", () -> mine().size() == 0);
        BHost.waitFor("the pack among the others", () -> ((SBCard.StickyHeader) list2.mAdapter.getItem(BHost.titles(list2).indexOf("Sleep Well"))).getHeaderId() == 1);
    }

    // ------------------------------------------------------------------

    /** Types the text into the dialog shown last and presses its positive button. */
    private static void answer(String text) {
        // Idle first so the dialog opened by the preceding click is the latest one.
        BHost.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first EditText in depth-first order receives the text; if none exists, find
        // returns null and setText throws.
        EditText edit = find(dialog.getWindow().getDecorView());
        edit.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle again so the click's handlers have run before the caller checks the result.
        BHost.idle();
    }

    /**
     * Depth-first search in child order for the first EditText; returns null when the tree holds
     * none.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /**
     * Adds each TextView's text and recurses into groups; ListView rows are also built from the
     * adapter, so rows not attached as children are read too, and attached rows may appear twice,
     * which the contains checks allow.
     */
    private static void collect(View v, java.util.List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        if (v instanceof android.widget.ListView) {
            android.widget.ListAdapter a = ((android.widget.ListView) v).getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) collect(a.getView(i, null, (ViewGroup) v), out);
        }
    }

    /**
     * Reads through home, so after a rotation it reads the new activity.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * False when current_epic_win is missing, JSON null or not an object, so the check can run
     * before any epic win exists.
     */
    private boolean hasEpicWin(String name) {
        JsonElement win = server.hero(email).get("current_epic_win");
        return win != null && win.isJsonObject() && name.equals(win.getAsJsonObject().get("name").getAsString());
    }

    /**
     * Missing keys and JSON nulls both give null; other values come back through getAsString.
     */
    private static String str(JsonObject o, String key) {
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    /**
     * Activities of the signed-up hero, newest assumed at index 0 by the feed checks.
     */
    private static JsonArray activities() throws Exception {
        return BHost.get("heroes/my/activities.json").getAsJsonObject().getAsJsonArray("activities");
    }

    /**
     * Like user ids sit at object.likes.activities.user_ids.
     */
    private static JsonArray likes(JsonObject activity) {
        return activity.getAsJsonObject("object").getAsJsonObject("likes").getAsJsonObject("activities").getAsJsonArray("user_ids");
    }

    /**
     * "all=1" asks for the full pack listing; "mine" holds the loaded packs only.
     */
    private static JsonArray mine() throws Exception {
        return BHost.get("power_packs.json?all=1").getAsJsonObject().getAsJsonArray("mine");
    }
}

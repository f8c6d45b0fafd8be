/*
 * Signs one fresh user up through BHost.signUp against the ApiServer from BHost. It then checks
 * that the server's record, the signed-in state and the screens agree on the values that were
 * typed.
 */
package com.galveren.sellelia;

import android.app.Activity;

import com.galveren.sellelia.ui.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.b.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user signs up through B's own screens and lands signed in on the drawer home. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void signsUpAndInThroughTheScreens() throws Exception {
        ApiServer server = BHost.server();
        BHost.bindService();
        // nanoTime modulo a million gives a suffix of up to six digits, for example signup482913,
        // so the e-mail is new to the server.
        String name = "signup" + System.nanoTime() % 1000000;
        String email = name + "@example.com";

        Activity home = BHost.signUp(name, email, "secret123", null);

        JsonObject held = server.user(email);
        assertNotNull("the server holds the new user", held);
        assertEquals(name, held.get("username").getAsString());
        assertEquals("the group code typed in the form", "GROUP7", held.get("group_code").getAsString());
        assertTrue(home instanceof MainActivity);
        assertTrue(SB.settings().isLoggedIn());
        assertEquals(email, SB.user().email);
        // The id must be the one the server assigned, compared as a long.
        assertEquals(held.get("id").getAsLong(), SB.user().id);
        assertTrue("the drawer shows the hero's level: " + BHost.texts(home), BHost.texts(home).contains("Level"));

        // The account screen (overflow menu) shows what was entered, as the server returned it.
        shadowOf(home).clickMenuItem(R.id.action_account);
        Activity account = BHost.follow();
        // Waits until the account screen shows the e-mail before asserting on the name.
        BHost.waitFor("the account form", () -> BHost.texts(account).contains(email));
        assertTrue("the account screen shows " + name + ": " + BHost.texts(account), BHost.texts(account).contains(name));
    }
}

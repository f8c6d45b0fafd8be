/*
 * Drives program B's account screens end to end against the ApiServer that BHost starts once per
 * JVM on port 8443. Each test moves between activities with BHost.launch and BHost.follow, types
 * into the real views, and then polls with BHost.waitFor until the expected result shows up. That
 * result is read either from the app's own state in SB (settings and user) or from the server's
 * records, through ApiServer methods or BHost.get. The server keeps what earlier tests created, so
 * each test instance registers a fresh user whose name carries a time-based suffix. setUp runs
 * before every test, so each one starts with a new service binding and no remembered screens.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.galveren.sellelia.ui.AccountActivity;
import com.galveren.sellelia.ui.LoginActivity;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.ui.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.b.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in and password reset, log out, the account form: through B's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private ApiServer server;
    /**
     * The remainder keeps the suffix to at most six digits (for example "acct123456"); because the
     * server outlives each test, a fresh suffix keeps this account apart from ones already stored.
     */
    private final String name = "acct" + System.nanoTime() % 1000000;
    private final String email = name + "@example.com";

    @Before
    public void setUp() throws Exception {
        // Only the first call creates and starts the ApiServer; later calls return the same
        // instance with its accumulated data.
        server = BHost.server();
        // This must come before any launch: it clears BHost's front activity and back stack and
        // hands SpiceManager a real SBService binder instead of null.
        BHost.bindService();
    }

    /** A new user starts on the welcome screen, which leads to the login screen; the references load. */
    @Test
    public void newUserStartsOnWelcomeThenLogin() throws Exception {
        Activity main = BHost.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // For a new user MainActivity finishes during onCreate, so launch stops after create and
        // the screen it requested waits in the started-activity queue for follow.
        assertTrue(main.isFinishing());
        Activity welcome = BHost.follow();
        assertTrue(welcome instanceof WelcomeActivity);
        welcome.findViewById(R.id.welcome_login_button).performClick();
        Activity login = BHost.follow();
        assertTrue(login instanceof LoginActivity);
        // Tapping the login button also records in settings that the welcome screen was completed.
        assertTrue(SB.settings().isWelcomeCompleted());
        // References arrive from a RoboSpice background thread; waitFor idles the main looper
        // every 50 ms for up to 20 s until they appear.
        BHost.waitFor("the references", () -> SB.references() != null);
        assertTrue("the login form shows: " + BHost.texts(login), login.findViewById(R.id.login_layout).isShown());
    }

    /** The user signs out through the menu, and signs in again with the same e-mail and password. */
    @Test
    public void signsOutAndInAgain() throws Exception {
        Activity home = BHost.signUp(name, email, "secret123", null);
        // Kept so the test can later show that signing in again issues a different token.
        String firstToken = SB.settings().getAuthenticationToken();
        shadowOf(home).clickMenuItem(R.id.action_sign_out);
        // Sign-out is asynchronous; peeking leaves the login intent queued, so follow below can
        // still launch it.
        BHost.waitFor("the login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(home.isFinishing());
        assertTrue(!SB.settings().isLoggedIn());
        Activity login = BHost.follow();
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.email_edit)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.login_button).performClick();
        BHost.waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity again = BHost.follow();
        assertTrue(again instanceof MainActivity);
        BHost.waitFor("the user", () -> SB.user() != null);
        assertEquals(email, SB.user().email);
        assertTrue(!firstToken.equals(SB.settings().getAuthenticationToken()));
        // mobile.json is fetched with the current token, so its username proves that the new token
        // belongs to this account.
        assertEquals(name, BHost.get("mobile.json").getAsJsonObject().getAsJsonObject("user").get("username").getAsString());
    }

    /** The forgotten-password form asks the server to mail a reset link to the address entered. */
    @Test
    public void resetsPassword() throws Exception {
        BHost.signUp(name, email, "secret123", null);
        // Only the local session is dropped; the server account remains, so the login screen can
        // reset its password.
        SB.app().logout();
        Activity login = BHost.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.forgot_password_text).performClick();
        ((EditText) login.findViewById(R.id.reset_email_edit)).setText(email);
        login.findViewById(R.id.reset_button).performClick();
        // resetToken stays null until the server has handled a reset request for that address.
        BHost.waitFor("the reset mail", () -> server.resetToken(email) != null);
        BHost.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_reset_sent_instructions), ShadowToast.getTextOfLatestToast());
    }

    /** A user whose Facebook account carries the same e-mail signs in with Facebook from the login screen. */
    @Test
    public void logsInWithFacebook() throws Exception {
        BHost.signUp(name, email, "secret123", null);
        SB.app().logout();
        BHost.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity login = BHost.follow();
        assertTrue(login instanceof LoginActivity);
        String token = "fb-" + name;
        // Maps the token to the e-mail of the account just created, so the server's Facebook
        // lookup resolves to the existing user.
        server.addFacebookIdentity(token, email, "Fay Example");
        // What Facebook's own sign-in hands back: an open session with its access token.
        com.facebook.Session.openActiveSessionWithAccessToken(login, com.facebook.AccessToken.createFromExistingAccessToken(
                token, null, null, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_WEB, Arrays.asList("email")), null);
        // Opening the session makes the app sign in to the server; the wait ends once the login
        // screen asks for the next activity.
        BHost.waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = BHost.follow();
        assertTrue(home instanceof MainActivity);
        BHost.waitFor("the user", () -> SB.user() != null);
        assertEquals(email, SB.user().email);
        assertEquals(token, SB.settings().getFacebookToken());
        // The existing account now carries a Facebook id, showing that the identity was linked to
        // it.
        assertNotNull(server.user(email).get("facebook_id"));
    }

    /** The account form shows the server's refusal of a taken username, and saves the name and group code typed and the time zone picked. */
    @Test
    public void savesAccountForm() throws Exception {
        // A second account whose username the form will later try to take.
        BHost.signUp("taken" + name, "taken" + email, "secret123", null);
        SB.app().logout();
        // With preferences cleared, the next signUp runs from MainActivity through the welcome
        // screen, as a new device would.
        SB.settings().getPreferences().edit().clear().commit();
        Activity home = BHost.signUp(name, email, "secret123", null);
        shadowOf(home).clickMenuItem(R.id.action_account);
        Activity account = BHost.follow();
        // The form fills in asynchronously; the e-mail among the visible texts shows that the
        // profile has arrived.
        BHost.waitFor("the account form", () -> BHost.texts(account).contains(email));
        ((EditText) account.findViewById(R.id.username_edit)).setText("taken" + name);
        shadowOf(account).clickMenuItem(R.id.action_save);
        // The server's refusal appears only as the generic error toast; the next line checks that
        // the stored username is unchanged.
        BHost.waitFor("the refusal", () -> account.getString(R.string.error_general).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, server.user(email).get("username").getAsString());
        ((EditText) account.findViewById(R.id.username_edit)).setText(name);
        ((EditText) account.findViewById(R.id.name_edit)).setText("Ada Lovelace");
        ((EditText) account.findViewById(R.id.group_code)).setText("CLUB7");
        account.findViewById(R.id.timezone_edit_button).performClick();
        // Idling lets the click bring up the time-zone dialog before getLatestDialog reads it.
        BHost.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the item by its label; indexOf gives -1 if that label is not offered.
        int paris = Arrays.asList(shadowOf(picker).getItems()).indexOf("(GMT+01:00) Paris");
        shadowOf(picker).clickOnItem(paris);
        BHost.idle();
        assertTrue(BHost.texts(account).contains("(GMT+01:00) Paris"));
        shadowOf(account).clickMenuItem(R.id.action_save);
        // toString with the quotes removed turns a JSON null into the text null instead of
        // throwing, so polling continues until the saved name shows up.
        BHost.waitFor("the saved account", () -> "Ada Lovelace".equals(server.user(email).get("full_name").toString().replace("\"", "")));
        // The picker shows "(GMT+01:00) Paris", but the server stores only the zone name "Paris".
        assertEquals("Paris", server.user(email).get("time_zone").getAsString());
        assertEquals("CLUB7", server.user(email).get("group_code").getAsString());
        // The app's local profile is updated only after the server has answered the save.
        BHost.waitFor("the local profile", () -> "Paris".equals(SB.user().timeZone));
    }

    /** The account form saves when the app starts again on it before the user is loaded (only the token is kept). */
    @Test
    public void savesAccountFormWithoutStoredUser() throws Exception {
        BHost.signUp(name, email, "secret123", null);
        // Clears the loaded user but keeps the token in settings, as after a restart before the
        // profile has loaded.
        SB.app().setUser(null);
        Activity account = BHost.launch(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        ((EditText) account.findViewById(R.id.email_edit)).setText(email);
        ((EditText) account.findViewById(R.id.username_edit)).setText(name);
        ((EditText) account.findViewById(R.id.name_edit)).setText("Ada Lovelace");
        // With no stored user to prefill the form, the e-mail, username and name are typed by hand
        // before saving.
        shadowOf(account).clickMenuItem(R.id.action_save);
        BHost.waitFor("the saved account", () -> "Ada Lovelace".equals(server.user(email).get("full_name").toString().replace("\"", "")));
    }
}

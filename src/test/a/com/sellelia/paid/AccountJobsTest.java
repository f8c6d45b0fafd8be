/*
 * Runs the app's account flows under Robolectric against ApiServer and checks both what the
 * screens show and what the server stores for the user. Each test gets the server from AHost.setUp
 * and then either starts the app from its splash or first seeds an account over HTTP with signUp
 * and storeSession. Screens are driven through AHost calls, and each result is read back from the
 * next started activity, the shared preferences, the latest toast or server.user. Helpers at the
 * end call the server directly through connect, api and status. They also hand Facebook and Google
 * sign-in results to the activities without going through those SDKs' own screens. Unique
 * addresses come from email, which draws on the SEQ counter that all tests share.
 */
package com.sellelia.paid;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.paid.ui.activities.CreateAccountDOBActivity;
import com.sellelia.paid.ui.activities.NoConnectionActivity;
import com.sellelia.paid.ui.activities.UpdateUsernameEmailActivity;
import com.sellelia.paid.ui.activities.below_13_register.Below13RegisterActivity;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.ui.activities.forgot_password.ForgotPasswordActivity;
import com.sellelia.paid.ui.activities.login.LoginActivity;
import com.sellelia.paid.ui.activities.new_rules.NewRuleActivity;
import com.sellelia.paid.ui.activities.plans.SelectAccountTypeActivity;
import com.sellelia.paid.ui.activities.register.RegisterActivity;
import com.sellelia.paid.ui.activities.reset_password.ResetPasswordActivity;
import com.sellelia.paid.ui.activities.rules_tutorial.RulesTutorialActivity;
import com.sellelia.paid.ui.activities.setting.SettingActivity;
import com.sellelia.paid.ui.activities.verification.VerificationACtivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import standin.a.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs of program A, each from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Every account made through signUp or registerThroughScreens gets this password, and the
     * login tests type it back; resetPasswordFromLink checks that it stops working once a new one
     * is set.
     */
    static final String PASSWORD = "Secret#123";
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000);
    /**
     * Taken from AHost.setUp before each test; its user, passcode and token lookups are how the
     * tests check what the app sent.
     */
    ApiServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins from whatever state AHost.setUp leaves
        // behind.
        server = AHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------

    /** A newer forced version on the server holds the splash in the update dialog; an equal one, or a failed check, lets a new user on to create an account. */
    @Test
    public void splashChecksTheVersion() throws Exception {
        // A forced 2.4.0 on the server is newer than the app, which is what holds the splash in
        // the update dialog.
        server.setAppVersion("android", "2.4.0", true);
        try {
            AHost.start();
            AHost.waitFor("the update dialog", () -> AHost.dialog() != null);
            Dialog update = AHost.dialog();
            // Advancing the main looper by two seconds with nothing started shows that the dialog
            // is blocking the splash and the delay is not just pending.
            idleFor(2000);
            assertNull("the splash must not go on", shadowOf(app).peekNextStartedActivity());
            update.findViewById(R.id.tv_update).performClick();
            Intent store = shadowOf(app).getNextStartedActivity();
            // The update button opens the store page for the app's package through a market URI.
            assertEquals("market://details?id=com.sellelia.paid", store.getData().toString());
        } finally {
            // The version is put back in finally so that the second start below reaches account
            // creation even if an assertion above failed.
            server.setAppVersion("android", "2.3.4", false);
        }
        // The host is set up again so that the second start runs the splash from scratch against
        // the non-forced version.
        AHost.setUp();
        AHost.start();
        assertTrue(AHost.next("the screen after the splash") instanceof CreateAccountDOBActivity);
        // A check that fails (a path the server doesn't know) lets the splash go on as well.
        String url = System.getProperty("sellelia.api.url");
        // Appending "gone/" to the base URL sends the version check to a path the server does not
        // know, so the check fails.
        System.setProperty("sellelia.api.url", url + "gone/");
        try {
            AHost.setUp();
            AHost.start();
        } finally {
            // The property is restored in finally before any assertion, so a failure here cannot
            // leave later setUp calls pointing at the bad path.
            System.setProperty("sellelia.api.url", url);
        }
        assertTrue(AHost.next("the screen after a failed check") instanceof CreateAccountDOBActivity);
    }

    /** When the connection drops the app shows NoConnectionActivity, which closes once it is back. */
    @Test
    public void noConnectionScreen() throws Exception {
        AHost.start();
        AHost.next("create account");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // Empty capabilities make any capability check on the active network report no internet,
        // and onLost then reaches every callback the app registered.
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onLost(network);
        Activity none = AHost.next("the no-connection screen");
        assertTrue(none instanceof NoConnectionActivity);
        // The screen must still be open here, because the later check relies on it finishing only
        // once the network returns.
        assertFalse(none.isFinishing());
        // The assertion message is the list of texts on the screen; the first text must mention
        // "internet" in any letter case.
        assertTrue(AHost.texts(none).toString(), AHost.texts(none).get(0).toLowerCase().contains("internet"));
        // Nothing else restores the capabilities set above, so waitFor passes only if the screen
        // reacts to this second setUp.
        AHost.setUp(); // the network is back
        AHost.waitFor("the no-connection screen to close", none::isFinishing);
    }

    /** The birth date, age flag and newsletter choice go on to registration; terms open the web page. */
    @Test
    public void createAccount() throws Exception {
        AHost.start();
        CreateAccountDOBActivity dob = (CreateAccountDOBActivity) AHost.next("create account");
        // The Gmail button stays hidden until a birth date is picked; the check after pickDate
        // shows it appearing.
        assertFalse(dob.findViewById(R.id.iv_gmail_create_account).isShown());
        AHost.click(dob, R.id.tv_date_dob);
        // The month is counted from 0, so 5 picks June, as the two text checks below confirm.
        AHost.pickDate(2005, 5, 15);
        assertEquals("15", text(dob, R.id.tv_date_dob));
        assertEquals("June", text(dob, R.id.tv_month_dob));
        assertTrue(dob.findViewById(R.id.iv_gmail_create_account).isShown());
        // Tapping the newsletter text turns the choice on, which is what makes the NEWSFLAG extra
        // true below.
        AHost.click(dob, R.id.tv_newsletter_regsister);
        AHost.click(dob, R.id.tv_terms_dob);
        // getNextStartedActivity takes the terms intent off the queue so that the registration
        // intent peeked below is the next one.
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("Terms & Conditions", terms.getStringExtra("TITLE"));
        AHost.click(dob, R.id.iv_mail_create_account);
        // The intent is only peeked, so that AHost.follow can still start it afterwards.
        Intent next = shadowOf(app).peekNextStartedActivity();
        // DATE is sent with the month counted from 1 and without zero padding: the 2005, 5, 15
        // picked above becomes "2005-6-15".
        assertEquals("2005-6-15", next.getStringExtra("DATE"));
        assertTrue(next.getBooleanExtra("THIRTEEN_PLUS", false));
        assertTrue(next.getBooleanExtra("NEWSFLAG", false));
        // The default given is true, so this check passes only if the extra is actually sent as
        // false; the defaults on the two lines above are chosen the same way.
        assertFalse(next.getBooleanExtra("SOCIAL_LOGIN", true));
        assertTrue(AHost.follow() instanceof RegisterActivity);
    }

    // ------------------------------------------------------------------

    /** A user of 13 or more registers with the e-mail check, and goes on to verify the e-mail. */
    @Test
    public void register13Plus() throws Exception {
        String email = email("a4");
        // Month 0 is January, so the server should store the birth date as "2000-01-15",
        // zero-padded and counted from 1.
        Activity verification = registerThroughScreens(email, 2000, 0, 15, true);
        assertTrue(verification instanceof VerificationACtivity);
        JsonObject u = server.user(email);
        assertEquals("2000-01-15", u.get("dob").getAsString());
        assertEquals("Ada", u.get("first_name").getAsString());
        assertTrue(u.get("newsletter_subscribed").getAsBoolean());
        assertFalse(u.get("is_email_verified").getAsBoolean());
        // The 13-plus path shows the passcode entry, unlike the guardian path in registerUnder13,
        // which shows the link view instead.
        assertEquals(View.VISIBLE, verification.findViewById(R.id.ll_verification_otp).getVisibility());
        assertTrue(text(verification, R.id.tv_passcode_send_to_text).contains(email));
    }

    /** A user under 13 names a guardian e-mail; the account waits for the guardian's link, polling until it is verified. */
    @Test
    public void registerUnder13() throws Exception {
        String email = email("a5");
        String guardian = email("guardian");
        // Nine years back from today keeps the user under 13 whenever the test runs.
        java.time.LocalDate young = java.time.LocalDate.now().minusYears(9);
        // The month is passed minus 1 because the date picker counts months from 0.
        Activity below = registerThroughScreens(email, young.getYear(), young.getMonthValue() - 1, young.getDayOfMonth(), false);
        assertTrue(below instanceof Below13RegisterActivity);
        // Under 13, pressing create account alone makes no account; it only leads to the guardian
        // form.
        assertFalse("no account before the guardian is named", exists(email));
        AHost.type(below, R.id.et_parent_teacher_mail_register, guardian);
        pressButton(below, R.id.bt_request_aproval);
        Activity verification = AHost.next("verification");
        assertTrue(verification instanceof VerificationACtivity);
        assertEquals(guardian, server.user(email).get("guardian_email").getAsString());
        assertEquals(View.VISIBLE, verification.findViewById(R.id.ll_verify_email_link).getVisibility());
        // On the guardian path the passcode field is hidden and the e-mail-link view is shown
        // instead.
        assertFalse(verification.findViewById(R.id.et_passcode).isShown());
        assertTrue(text(verification, R.id.tv_passcode_send_to_text).contains(guardian));
        // Half a second of looper time with nothing started shows the screen keeps waiting while
        // the server still reports the account unverified.
        idleFor(500);
        assertNull("still waiting for the guardian", shadowOf(app).peekNextStartedActivity());
        // Posting the verification token straight to the server plays the guardian following the
        // link; the app's polling must then move on to the plans.
        api("POST", "v1/user/auth/email-verification/" + server.verificationToken(email), "{}", null);
        assertTrue(AHost.next("the plan screen") instanceof SelectAccountTypeActivity);
    }

    /** Resend is held back 30 s, then sends a new passcode; the new passcode verifies the e-mail. */
    @Test
    public void verifyWithPasscode() throws Exception {
        String email = email("a6");
        Activity v = registerThroughScreens(email, 1999, 2, 3, false);
        TextView resend = v.findViewById(R.id.tv_resend_mail);
        assertFalse(resend.isEnabled());
        // The label must end in a countdown of 29 or 30 in parentheses, since one tick may already
        // have passed when it is read.
        assertTrue(resend.getText().toString(), resend.getText().toString().matches(".*\\((29|30)\\)"));
        // The first passcode is kept so that the test can tell when the server has issued a new
        // one.
        String first = server.passcode(email);
        // 31 seconds is just past the 30-second hold, so the resend label must now be enabled.
        idleFor(31000);
        assertTrue(resend.isEnabled());
        resend.performClick();
        AHost.waitFor("a new passcode", () -> !first.equals(server.passcode(email)));
        AHost.waitFor("the resend message", () -> "A new verification link was sent".equals(toastText()));
        // After a resend the first passcode must no longer verify, which the check after the idle
        // confirms.
        AHost.type(v, R.id.et_passcode, first);
        pressButton(v, R.id.bt_verify);
        idleFor(500);
        assertFalse("the old passcode is void", server.user(email).get("is_email_verified").getAsBoolean());
        AHost.type(v, R.id.et_passcode, server.passcode(email));
        pressButton(v, R.id.bt_verify);
        assertTrue(AHost.next("the plan screen") instanceof SelectAccountTypeActivity);
        assertTrue(server.user(email).get("is_email_verified").getAsBoolean());
    }

    // ------------------------------------------------------------------

    /** Log in with e-mail and password reaches the dashboard with the server's tokens stored. */
    @Test
    public void login() throws Exception {
        String email = email("a7");
        signUp(email, "Lin");
        LoginActivity login = toLogin();
        AHost.type(login, R.id.et_user_name_login, email);
        AHost.type(login, R.id.et_password_login, PASSWORD);
        pressButton(login, R.id.bt_login);
        // The wait is for any started screen; the next line then checks that it is the dashboard.
        AHost.waitFor("the dashboard", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        String token = prefs().getString("ACCESS_TOKEN", "");
        // Reading the profile with the stored ACCESS_TOKEN proves the app stored the server's own
        // token, not just any value.
        assertEquals("Lin", api("GET", "v1/user/profile", null, token).getAsJsonObject("data").getAsJsonObject("details").get("first_name").getAsString());
        assertEquals(email, prefs().getString("user_email", ""));
    }

    /** A user migrated from the older program who logs in registers again, keeping the e-mail. */
    @Test
    public void loginOfMigratedUser() throws Exception {
        String email = email("a7m");
        signUp(email, "Old");
        // Marking the user as migrated and removing the first name is what should send this login
        // to registration instead of the dashboard.
        server.setField(email, "is_migrated_user", true);
        server.setField(email, "first_name", null);
        LoginActivity login = toLogin();
        AHost.type(login, R.id.et_user_name_login, email);
        AHost.type(login, R.id.et_password_login, PASSWORD);
        pressButton(login, R.id.bt_login);
        Activity register = AHost.next("registration");
        assertTrue(register instanceof RegisterActivity);
        assertEquals(email, text(register, R.id.et_email_register));
        // For a migrated user the e-mail is kept and locked, and the password field is hidden,
        // since the account already has one.
        assertFalse(register.findViewById(R.id.et_email_register).isEnabled());
        assertFalse(register.findViewById(R.id.til_password_register).isShown());
        AHost.click(register, R.id.tv_date_dob);
        AHost.pickDate(1990, 4, 4);
        AHost.type(register, R.id.et_first_name_register, "Mia");
        AHost.type(register, R.id.et_last_name_register, "Grant");
        pressButton(register, R.id.bt_create_account);
        assertTrue(AHost.next("verification") instanceof VerificationACtivity);
        JsonObject u = server.user(email);
        assertEquals("Mia", u.get("first_name").getAsString());
        assertEquals("1990-05-04", u.get("dob").getAsString());
        // Registering again clears the migrated flag on the server.
        assertFalse(u.get("is_migrated_user").getAsBoolean());
    }

    /** A Facebook sign-in the server does not know opens registration prefilled from Graph "me", which then registers the account. */
    @Test
    public void facebookSignUp() throws Exception {
        String email = email("a8f");
        // The same token string is given to the server as a social identity and, below, to the
        // AccessToken, so that the server can match the sign-in to Fay Book.
        String token = "fb-" + email;
        server.addSocialIdentity(token, email, "Fay", "Book");
        AHost.start();
        CreateAccountDOBActivity dob = (CreateAccountDOBActivity) AHost.next("create account");
        AHost.click(dob, R.id.tv_date_dob);
        AHost.pickDate(1995, 7, 20);
        // Calling the callback directly stands in for the Facebook login screen finishing with a
        // granted token.
        facebookCallback(dob).onSuccess(new LoginResult(
                new AccessToken(token, "app", "user", Arrays.asList("public_profile", "email"), null, null, null, null, null, null),
                new HashSet<>(Arrays.asList("public_profile", "email")), Collections.emptySet()));
        Activity register = AHost.next("registration");
        assertTrue(register instanceof RegisterActivity);
        assertEquals(email, text(register, R.id.et_email_register));
        assertEquals("Fay", text(register, R.id.et_first_name_register));
        assertEquals("Book", text(register, R.id.et_last_name_register));
        // The e-mail is prefilled from the account but not shown, unlike the migrated login, where
        // it is shown and disabled.
        assertFalse(register.findViewById(R.id.et_email_register).isShown());
        AHost.click(register, R.id.tv_date_dob);
        AHost.pickDate(1995, 7, 20);
        pressButton(register, R.id.bt_create_account);
        Activity next = AHost.next("the screen after registration");
        JsonObject u = server.user(email);
        assertTrue(u.get("is_social_signup").getAsBoolean());
        // A social sign-up counts as verified, which is why this flow goes straight to the plans
        // with no passcode step.
        assertTrue(u.get("is_email_verified").getAsBoolean());
        assertTrue(u.has("facebook_user_id"));
        assertTrue(next.getClass().getName(), next instanceof SelectAccountTypeActivity);
    }

    /** A Google sign-in the server does not know opens registration prefilled from the Google account, which then registers it. */
    @Test
    public void googleSignUp() throws Exception {
        String email = email("a8gs");
        String token = "g-" + email;
        server.addSocialIdentity(token, email, "Gus", "Google");
        AHost.start();
        CreateAccountDOBActivity dob = (CreateAccountDOBActivity) AHost.next("create account");
        AHost.click(dob, R.id.tv_date_dob);
        AHost.pickDate(1992, 1, 2);
        // The e-mail is passed so that the Google account carries it, which lets registration
        // prefill it.
        googleResult(dob, R.id.iv_gmail_create_account, token, email);
        Activity register = AHost.next("registration");
        assertTrue(register instanceof RegisterActivity);
        assertEquals(email, text(register, R.id.et_email_register));
        assertEquals("Gus", text(register, R.id.et_first_name_register));
        assertEquals("Google", text(register, R.id.et_last_name_register));
        assertFalse(register.findViewById(R.id.til_password_register).isShown());
        AHost.click(register, R.id.tv_date_dob);
        AHost.pickDate(1992, 1, 2);
        pressButton(register, R.id.bt_create_account);
        assertTrue(AHost.next("the screen after registration") instanceof SelectAccountTypeActivity);
        JsonObject u = server.user(email);
        assertTrue(u.has("google_user_id"));
        // Picking 1992, 1, 2 with months counted from 0 gives February, stored as "1992-02-02".
        assertEquals("1992-02-02", u.get("dob").getAsString());
    }

    /** A Google sign-in of a known account goes through social-login to the dashboard. */
    @Test
    public void googleSignIn() throws Exception {
        String email = email("a8g");
        signUp(email, "Gus");
        server.addSocialIdentity("g-" + email, email, "Gus", "Google");
        LoginActivity login = toLogin();
        // Because the account and the identity already exist, the sign-in goes through
        // social-login and not through registration.
        googleResult(login, R.id.iv_gmail_login, "g-" + email, email);
        AHost.waitFor("the dashboard", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(server.user(email).has("google_user_id"));
        assertEquals(email, prefs().getString("user_email", ""));
    }

    /** A social account without an e-mail must give one (UpdateUsernameEmailActivity) before the dashboard. */
    @Test
    public void fillInMissingEmail() throws Exception {
        String old = email("a9old");
        String fresh = email("a9");
        String token = "g-" + old;
        signUp(old, "Ned");
        server.addSocialIdentity(token, old, "Ned", "Null");
        // One social-login over the API links the Google identity to the account before its e-mail
        // is cleared, so that the app's sign-in below finds a known account that has no e-mail.
        api("POST", "v1/user/auth/social-login", "{\"type\":\"google\",\"identityToken\":\"" + token + "\",\"device\":\"android\"}", null);
        server.setField(old, "email", null);
        LoginActivity login = toLogin();
        // A null e-mail means the Google account carries none, which is what leads to the e-mail
        // form.
        googleResult(login, R.id.iv_gmail_login, token, null);
        Activity update = AHost.next("the e-mail form");
        assertTrue(update instanceof UpdateUsernameEmailActivity);
        assertTrue(update.findViewById(R.id.et_email_register).isShown());
        // Only the e-mail is asked for; the username field stays hidden.
        assertFalse(update.findViewById(R.id.et_user_name_register).isShown());
        AHost.type(update, R.id.et_email_register, "not-an-email");
        pressButton(update, R.id.bt_update_account);
        // An address that fails the app's check is refused with a toast, and no request reaches
        // the dashboard.
        assertEquals("Please provide valid email address", toastText());
        AHost.type(update, R.id.et_email_register, fresh);
        pressButton(update, R.id.bt_update_account);
        AHost.waitFor("the dashboard", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        // The new address now finds the same account, as its first name shows.
        assertEquals("Ned", server.user(fresh).get("first_name").getAsString());
    }

    /** Forgot password sends a reset link to a known e-mail. */
    @Test
    public void forgotPassword() throws Exception {
        String email = email("a10");
        signUp(email, "Fio");
        LoginActivity login = toLogin();
        AHost.click(login, R.id.tv_forgot_password_login);
        Activity forgot = AHost.next("forgot password");
        assertTrue(forgot instanceof ForgotPasswordActivity);
        // No reset token exists before the request, so the wait below shows that this press
        // created one.
        assertNull(server.resetToken(email));
        AHost.type(forgot, R.id.et_email_forgot_password, email);
        pressButton(forgot, R.id.bt_send_forgot_password);
        AHost.waitFor("the reset link", () -> server.resetToken(email) != null);
        AHost.waitFor("the success dialog", () -> AHost.dialog() != null);
        // The assertion message lists every text in the dialog's window, so a failure shows what
        // the dialog said instead.
        assertTrue(AHost.texts(AHost.dialog().getWindow().getDecorView()).toString(),
                AHost.texts(AHost.dialog().getWindow().getDecorView()).contains("A reset link was sent to your email"));
    }

    /**
     * The reset link opens the reset screen; two different passwords are refused, the new
     * password is set and login follows. A link without a token still opens the screen.
     */
    @Test
    public void resetPasswordFromLink() throws Exception {
        String email = email("a11");
        signUp(email, "Rex");
        // The forgot-password request is sent over the API so that the server has a reset token to
        // put in the link.
        api("POST", "v1/user/auth/forgot-password", "{\"email\":\"" + email + "\"}", null);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/reset-password?token=" + server.resetToken(email)));
        // Resolving through the package manager checks that the manifest routes the link to the
        // reset screen.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(ResetPasswordActivity.class.getName(), target.activityInfo.name);
        // The resolved class is set on the intent to make it explicit before the screen is
        // launched with it.
        link.setClassName(app, target.activityInfo.name);
        Activity reset = AHost.launch(ResetPasswordActivity.class, link);
        AHost.type(reset, R.id.et_new_password_reset, "Better#456");
        AHost.type(reset, R.id.et_confirm_password_reset, "Better#457");
        pressButton(reset, R.id.bt_reset_password);
        AHost.waitFor("the mismatch message", () -> "Passwords do not match".equals(toastText()));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // After the mismatch the old password still logs in with 200, which proves nothing was
        // changed.
        assertEquals(200, status("POST", "v1/user/auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}"));
        AHost.type(reset, R.id.et_confirm_password_reset, "Better#456");
        pressButton(reset, R.id.bt_reset_password);
        assertTrue(AHost.next("login") instanceof LoginActivity);
        assertEquals(200, status("POST", "v1/user/auth/login", "{\"email\":\"" + email + "\",\"password\":\"Better#456\"}"));
        // Once the reset is done, the old password gets 400 and the new one 200.
        assertEquals(400, status("POST", "v1/user/auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}"));

        // The same link without a token must still open the screen and show its reset button.
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/reset-password")).setClassName(app, ResetPasswordActivity.class.getName());
        Activity noToken = AHost.launch(ResetPasswordActivity.class, bare);
        assertTrue(noToken.findViewById(R.id.bt_reset_password).isShown());
    }

    // ------------------------------------------------------------------

    /** The plans come from the server; the hero's free trial and a promo code are answered unpaid; the player plan's "Sign up" goes on to the rules. */
    @Test
    public void chooseAccountType() throws Exception {
        String email = email("a12");
        SelectAccountTypeActivity plans = toPlans(email);
        // The plans are loaded from the server, so the test waits until the list has an adapter.
        AHost.waitFor("the plans", () -> ((androidx.recyclerview.widget.RecyclerView) plans.findViewById(R.id.rv_plans)).getAdapter() != null);
        AHost.click(plans, R.id.cv_hero_account_type);
        AHost.click(plans, R.id.iv_done_select_account);
        AHost.waitFor("the trial's answer", () -> "Payments are not available".equals(toastText()));
        // The user type is still player, so the declined trial did not switch the account.
        assertEquals("player", server.user(email).get("user_type").getAsString());
        AHost.click(plans, R.id.tv_promo_code);
        Dialog promo = AHost.dialog();
        ((TextView) promo.findViewById(R.id.et_promo_code)).setText("HERO2024");
        promo.findViewById(R.id.bt_yes).performClick();
        AHost.waitFor("the promo's answer", () -> promo.findViewById(R.id.tv_error_promo).isShown());
        assertEquals("Payments are not available", ((TextView) promo.findViewById(R.id.tv_error_promo)).getText().toString());
        promo.dismiss();
        View planList = plans.findViewById(R.id.rv_plans);
        // The player plan's action text appears once the list has bound its items, so the test
        // waits for it before clicking.
        AHost.waitFor("the player plan's action", () -> AHost.texts(planList).contains("Sign up"));
        AHost.click(planList, "Sign up");
        // nextOf passes over screens started earlier, such as those from the dashboard, and starts
        // only the rules tutorial.
        assertTrue(nextOf(RulesTutorialActivity.class) instanceof RulesTutorialActivity);
        assertTrue(server.user(email).get("is_plan_viewed").getAsBoolean());
        // Choosing a plan sets VERIFIED_ONCE and clears HERO_FIRST_LOGIN; the default of true on
        // the last check makes it pass only if the key is stored as false.
        assertTrue(prefs().getBoolean("VERIFIED_ONCE", false));
        assertFalse(prefs().getBoolean("HERO_FIRST_LOGIN", true));
    }

    /** The rules tutorial pages through its ten rules; done leads a player to the dashboard. */
    @Test
    public void rulesTutorial() throws Exception {
        String email = email("a13");
        SelectAccountTypeActivity plans = toPlans(email);
        AHost.click(plans, R.id.cv_player_account_type);
        AHost.click(plans, R.id.iv_done_select_account);
        Activity rules = nextOf(RulesTutorialActivity.class);
        ViewPager2 pager = rules.findViewById(R.id.view_pager_rules);
        assertEquals(10, pager.getAdapter().getItemCount());
        assertEquals(rules.getString(R.string.unlock_your_heroic_potential), text(rules, R.id.tv_rule_title));
        // Page 9 is the last of the ten pages, and false jumps there without a smooth scroll, so
        // idling once is enough for the title to update.
        pager.setCurrentItem(9, false);
        AHost.idle();
        assertEquals(rules.getString(R.string.keep_score), text(rules, R.id.tv_rule_title));
        AHost.click(rules, R.id.iv_done_rule);
        // The next started screen, not the one reached through AHost.next, is checked here,
        // because the done button on the last page starts the dashboard.
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dashboard's rules button opens the nine in-app rules. */
    @Test
    public void newRules() throws Exception {
        String email = email("a14");
        JsonObject tokens = signUp(email, "Nia");
        // The passcode is posted over the API so that the account is verified without going
        // through the verification screen.
        api("POST", "v1/user/auth/passcode-email-verification", "{\"passcode\":\"" + server.passcode(email) + "\"}",
                tokens.getAsJsonObject("access").get("token").getAsString());
        // Passing true stores VERIFIED_ONCE, so the start lands on the dashboard instead of the
        // plans.
        storeSession(tokens, email, true);
        AHost.start();
        Activity dashboard = AHost.next("the dashboard");
        assertTrue(dashboard instanceof DashboardActivity);
        AHost.click(dashboard, R.id.iv_receipt);
        Activity rules = AHost.next("the rules");
        assertTrue(rules instanceof NewRuleActivity);
        ViewPager2 pager = rules.findViewById(R.id.view_pager_rules);
        assertEquals(9, pager.getAdapter().getItemCount());
        // Index 8 is the last of the nine rules.
        pager.setCurrentItem(8, false);
        AHost.idle();
        assertEquals(rules.getString(R.string.keep_score), text(rules, R.id.tv_rule_title));
    }

    /** An expired access token is refreshed and the call sent again (TOKEN_REFRESHED broadcast); a failed refresh logs out. */
    @Test
    public void tokenRefresh() throws Exception {
        String email = email("a15");
        SelectAccountTypeActivity plans = toPlans(email);
        String oldAccess = prefs().getString("ACCESS_TOKEN", "");
        // The stored access token is now expired, so the plan call below must refresh it first.
        server.expireAccessTokens(email);
        AHost.click(plans, R.id.cv_player_account_type);
        AHost.click(plans, R.id.iv_done_select_account);
        assertTrue(nextOf(RulesTutorialActivity.class) instanceof RulesTutorialActivity);
        assertTrue(server.user(email).get("is_plan_viewed").getAsBoolean());
        String newAccess = prefs().getString("ACCESS_TOKEN", "");
        // A new access token was stored, and the check after it shows that the server accepts it.
        assertNotEquals(oldAccess, newAccess);
        assertEquals(200, status("GET", "v1/user/profile", null, newAccess));
        // A TOKEN_REFRESHED broadcast shows the app announced the refresh after retrying the call.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "TOKEN_REFRESHED".equals(i.getAction())));

        String email2 = email("a15b");
        SelectAccountTypeActivity plans2 = toPlans(email2);
        server.expireAccessTokens(email2);
        // commit writes the stale refresh token at once, so the refresh attempted by the next call
        // fails.
        prefs().edit().putString("REFRESH_TOKEN", "stale").commit();
        AHost.click(plans2, R.id.cv_player_account_type);
        AHost.click(plans2, R.id.iv_done_select_account);
        // A failed refresh clears ACCESS_TOKEN, so the wait ends when the stored value is empty.
        AHost.waitFor("the log-out", () -> prefs().getString("ACCESS_TOKEN", "").isEmpty());
        assertTrue(nextOf(LoginActivity.class) instanceof LoginActivity);
        // The plan call never went through, so the server still has is_plan_viewed as false.
        assertFalse(server.user(email2).get("is_plan_viewed").getAsBoolean());
    }

    // ------------------------------------------------------------------ helpers

    static String email(String tag) {
        // The tag keeps addresses readable per test, and the counter makes each call unique, so
        // tests never share a server account.
        return tag + "-" + SEQ.incrementAndGet() + "@example.com";
    }

    static String text(Activity a, int id) {
        // Casts the view to TextView, so the id must name a text view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the action button inside an included layout_button. */
    static void pressButton(Activity a, int includeId) {
        // Clicks the include's id; the view that AHost.click actually presses is decided by AHost.
        AHost.click(a, includeId);
    }

    static void idleFor(long ms) {
        // Advances only the main looper, by fake time, so timers such as the resend countdown fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits until the app asks for an activity of the class and starts it; screens the app asked
     * for before it (from the dashboard left behind) are passed over.
     */
    Activity nextOf(Class<? extends Activity> cls) throws Exception {
        // The condition is re-checked until an intent for cls is at the head of the queue.
        AHost.waitFor(cls.getSimpleName(), () -> {
            Intent i;
            // Intents for other classes are taken off the queue and printed, so the loop stops at
            // the first match or when the queue is empty.
            while ((i = shadowOf(app).peekNextStartedActivity()) != null && !cls.getName().equals(i.getComponent().getClassName()))
                System.out.println("Passed over " + shadowOf(app).getNextStartedActivity());
            return i != null;
        });
        // The matching intent was only peeked, so AHost.follow can now start it.
        return AHost.follow();
    }

    static String toastText() {
        // Returns null when no toast has been shown yet.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with a custom view is read from tv_toast_title; a toast without one, or whose
        // view lacks that id, falls back to its plain text.
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.tv_toast_title);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    SharedPreferences prefs() {
        // This is the preference file where the tests read and write the app's keys such as
        // ACCESS_TOKEN, REFRESH_TOKEN and VERIFIED_ONCE.
        return app.getSharedPreferences("secured_super_better_preferences", Context.MODE_PRIVATE);
    }

    /** Start → create account → login screen. */
    LoginActivity toLogin() throws Exception {
        AHost.start();
        Activity dob = AHost.next("create account");
        // The login link on the create-account screen is the only route to login from a fresh
        // start.
        AHost.click(dob, R.id.tv_login_create_dob);
        return (LoginActivity) AHost.next("login");
    }

    /**
     * Start → create account (newsletter on) → registration with the birth date (month from 0),
     * names, the e-mail and a password; returns the screen that follows (verification or the
     * guardian form).
     */
    Activity registerThroughScreens(String email, int year, int month, int day, boolean newsletter) throws Exception {
        AHost.start();
        Activity dob = AHost.next("create account");
        // The newsletter is turned on only when asked; otherwise the default choice is sent.
        if (newsletter) AHost.click(dob, R.id.tv_newsletter_regsister);
        AHost.click(dob, R.id.iv_mail_create_account);
        Activity register = AHost.next("registration");
        AHost.click(register, R.id.tv_date_dob);
        AHost.pickDate(year, month, day);
        AHost.type(register, R.id.et_first_name_register, "Ada");
        AHost.type(register, R.id.et_last_name_register, "Lovelace");
        AHost.type(register, R.id.et_email_register, email);
        AHost.type(register, R.id.et_password_register, PASSWORD);
        pressButton(register, R.id.bt_create_account);
        // Returns the verification screen for 13 or older and the guardian form for younger users.
        return AHost.next("the screen after registration");
    }

    /** A verified user signed in with no plan chosen yet: start → verification gate of the dashboard → plans. */
    SelectAccountTypeActivity toPlans(String email) throws Exception {
        // The account is made over the API and its passcode posted, so that the user starts out
        // verified.
        JsonObject tokens = signUp(email, "Pam");
        api("POST", "v1/user/auth/passcode-email-verification", "{\"passcode\":\"" + server.passcode(email) + "\"}",
                tokens.getAsJsonObject("access").get("token").getAsString());
        // Passing false stores VERIFIED_ONCE as false, which routes a start from the dashboard to
        // the plans.
        storeSession(tokens, email, false);
        AHost.start();
        Activity a = AHost.next("the dashboard");
        while (!(a instanceof SelectAccountTypeActivity)) a = AHost.next("the plan screen after " + a.getClass().getSimpleName());
        // Each screen started before the plans, such as the dashboard's verification gate, is
        // followed until the plan screen is reached.
        return (SelectAccountTypeActivity) a;
    }

    /** Registers through the server's API (13+, not verified); returns the tokens. */
    JsonObject signUp(String email, String firstName) throws Exception {
        // The body is built by string joining with no escaping, so the e-mail and name must not
        // contain quotes.
        JsonObject r = api("POST", "v1/user/auth/register", "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD
                + "\",\"first_name\":\"" + firstName + "\",\"last_name\":\"Test\",\"dob\":\"2000-01-01\",\"timezone\":\"UTC\"}", null);
        // The tokens sit under data.details.tokens, with access.token and refresh.token inside.
        return r.getAsJsonObject("data").getAsJsonObject("details").getAsJsonObject("tokens");
    }

    /** Stores the session the way LoginActivity does. */
    void storeSession(JsonObject tokens, String email, boolean planViewed) {
        JsonObject u = server.user(email);
        // commit writes the values at once, so that the app's next start reads the session.
        prefs().edit()
                .putString("ACCESS_TOKEN", tokens.getAsJsonObject("access").get("token").getAsString())
                .putString("REFRESH_TOKEN", tokens.getAsJsonObject("refresh").get("token").getAsString())
                .putString("user_type", u.get("user_type").getAsString())
                .putString("first_name", u.get("first_name").getAsString())
                .putBoolean("VERIFIED_ONCE", planViewed)
                .putString("user_email", email)
                .putString("USER_ID", u.get("id").getAsString())
                .commit();
    }

    boolean exists(String email) {
        // An address counts as known when server.user returns for it.
        return existsOn(server, email);
    }

    static boolean existsOn(ApiServer server, String email) {
        try {
            server.user(email);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    JsonObject api(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = connect(method, path, body, token);
        // Codes of 400 and above are read from the error stream, so that error bodies are parsed
        // as JSON too.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // The body must be a JSON object; anything else makes getAsJsonObject throw.
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    int status(String method, String path, String body) throws Exception {
        return status(method, path, body, null);
    }

    int status(String method, String path, String body, String token) throws Exception {
        // Only the status code is read; the response body is left unread.
        return connect(method, path, body, token).getResponseCode();
    }

    HttpURLConnection connect(String method, String path, String body, String token) throws Exception {
        // The path is appended to server.baseUrl as it is, so paths are given without a leading
        // slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is sent as a Bearer Authorization header only when one is given.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            // setDoOutput must be set before the output stream is asked for; writing the body then
            // sends it with the request.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /** The Facebook callback the activity registered on its login button, as the SDK holds it. */
    @SuppressWarnings("unchecked")
    static FacebookCallback<LoginResult> facebookCallback(CreateAccountDOBActivity a) throws Exception {
        // Reaches the private callbacks map of the activity's callback manager by reflection.
        Field f = CallbackManagerImpl.class.getDeclaredField("callbacks");
        f.setAccessible(true);
        // Returns the first field of any registered callback whose type is a FacebookCallback; if
        // none is found it fails with an AssertionError.
        for (Object cb : ((Map<Integer, Object>) f.get(a.getMCallbackManager())).values())
            for (Field g : cb.getClass().getDeclaredFields())
                if (FacebookCallback.class.isAssignableFrom(g.getType())) {
                    g.setAccessible(true);
                    return (FacebookCallback<LoginResult>) g.get(cb);
                }
        throw new AssertionError("no Facebook callback registered");
    }

    /**
     * Taps the Google icon and answers the sign-in activity it starts as Google's would: an
     * account with the id token (and the e-mail, or none), also kept as the last signed-in one.
     */
    static void googleResult(Activity a, int iconId, String idToken, String email) throws Exception {
        AHost.click(a, iconId);
        // The started sign-in intent is taken off the queue; it is also the request that the
        // result below answers.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the Google sign-in was not started", signIn);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("gid-" + idToken, idToken, email, "Gus Google", "Gus", "Google",
                null, Long.MAX_VALUE / 2000, "obf", new HashSet<>());
        // kept where Google's sign-in activity keeps the signed-in account (what getLastSignedInAccount reads)
        zbn.zbc(a).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        // The account and a success status go in the extras read as a sign-in result, under the
        // keys googleSignInAccount and googleSignInStatus.
        Intent data = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // The result is delivered with RESULT_OK, as if the sign-in screen had finished, and the
        // idle after it lets the activity handle it.
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, data);
        AHost.idle();
    }
}

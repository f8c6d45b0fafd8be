/*
 * Robolectric tests that pin down the text helpers, the reminder's next alarm and the checks on
 * each form. setUp takes the ApiServer from BHost and calls BHost.bindService() before every test.
 * After the form tests reject input, they ask that server whether anything reached it. The clock
 * tests work out their expected values from the current time and leave margins, so the checks
 * still hold as the clock moves on.
 */
package com.galveren.sellelia;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galveren.sellelia.common.Time;
import com.galveren.sellelia.ui.LoginActivity;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import standin.b.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: the cards' dates and titles, the reminder's next alarm, the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Set again in setUp for every test, and read after the form checks to show that nothing was
     * created or changed.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = BHost.server();
        BHost.bindService();
    }

    /** Cards tell times in words and titles in title case. */
    @Test
    public void cardTexts() {
        long now = System.currentTimeMillis();
        // A null date must give the empty string, not an exception.
        assertEquals("", StringUtil.fuzzyDate(null));
        // A date 301,000 ms back, one second past five minutes, must read as 5 minutes ago.
        assertEquals("5 minutes ago", StringUtil.fuzzyDate(new Date(now - 5 * 60000L - 1000)));
        assertEquals("3 hours ago", StringUtil.fuzzyDate(new Date(now - 3 * 3600000L - 1000)));
        // 7,260,000 ms ahead: the extra minute keeps the gap above two hours even as the clock
        // moves on before fuzzyDate reads it.
        assertEquals("In 2 hours", StringUtil.fuzzyDate(new Date(now + 2 * 3600000L + 60000)));
        // Underscores become spaces, and each word starts with a capital, so WHY in the next line
        // becomes Why.
        assertEquals("Power Ups", StringUtil.titleCase("power_ups"));
        assertEquals("Why Sleep Matters", StringUtil.titleCase("WHY sleep matters"));
    }

    /** The reminder rings at its time today if that is still ahead, else at that time tomorrow, on the minute. */
    @Test
    public void reminderNextAlarm() {
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 2);
        // Example: at 10:15:40, soon is 10:17:40, so Time(10, 17) must ring today at 10:17:00, 80
        // s ahead.
        Calendar next = new Time(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE)).getNextCalendar();
        long ahead = next.getTimeInMillis() - System.currentTimeMillis();
        // The seconds are dropped, so the gap is above zero and at most two minutes; the message
        // shows the gap when the check fails.
        assertTrue("within two minutes: " + ahead, ahead > 0 && ahead <= 2 * 60000L);
        assertEquals(0, next.get(Calendar.SECOND));

        Calendar passed = Calendar.getInstance();
        passed.add(Calendar.MINUTE, -2);
        // At 10:15:40, passed is 10:13:40; today's 10:13 is gone, so the alarm must ring tomorrow
        // at 10:13:00, 24 h less 160 s ahead.
        next = new Time(passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE)).getNextCalendar();
        ahead = next.getTimeInMillis() - System.currentTimeMillis();
        assertTrue("about a day ahead: " + ahead, ahead > 23 * 3600000L && ahead <= 24 * 3600000L);
        assertEquals(passed.get(Calendar.MINUTE), next.get(Calendar.MINUTE));
    }

    /** The register form flags each bad field and sends nothing; the login form asks for an e-mail and a long enough password. */
    @Test
    public void signInFormChecks() throws Exception {
        // With the welcome marked as completed, launching MainActivity must lead to a
        // LoginActivity, which is the activity BHost.follow() returns.
        SB.settings().setWelcomeCompleted(true);
        BHost.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity login = BHost.follow();
        assertTrue(login instanceof LoginActivity);

        // With both fields empty, the e-mail gets its own required message and the password gets
        // the generic one.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.form_error_email_required), error(login, R.id.email_edit));
        assertEquals(login.getString(R.string.form_error_required_field), error(login, R.id.password));
        ((EditText) login.findViewById(R.id.password)).setText("abc");
        login.findViewById(R.id.login_button).performClick();
        // A three-letter password is now rejected as invalid rather than as missing.
        assertEquals(login.getString(R.string.form_error_invalid_password), error(login, R.id.password));

        // After the toggle, each register field below holds exactly one fault.
        login.findViewById(R.id.login_register_toggle).performClick();
        ((EditText) login.findViewById(R.id.register_username_edit)).setText("two words");
        ((EditText) login.findViewById(R.id.register_email_edit)).setText("nobody.example.com");
        ((EditText) login.findViewById(R.id.register_password_edit)).setText("short");
        ((EditText) login.findViewById(R.id.register_password_confirmation_edit)).setText("other1");
        // One click must flag all five faults at once, including the unchecked disclaimer.
        login.findViewById(R.id.register_button).performClick();
        assertEquals(login.getString(R.string.form_error_username_spaces), error(login, R.id.register_username_edit));
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.register_email_edit));
        assertEquals(login.getString(R.string.error_invalid_password), error(login, R.id.register_password_edit));
        assertEquals(login.getString(R.string.form_error_password_match), error(login, R.id.register_password_confirmation_edit));
        assertEquals(login.getString(R.string.form_error_checkbox), error(login, R.id.disclaimer));
        BHost.idle();
        // The server is asked only after BHost.idle(), for the malformed e-mail typed in the form;
        // null means no user was created.
        assertNull(server.user("nobody.example.com"));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** Item forms need a title, the invitation form an e-mail, the account form an e-mail and a username. */
    @Test
    public void itemFormChecks() throws Exception {
        // nanoTime modulo a million gives a suffix of up to six digits, for example rules482913,
        // so each run gets a fresh user.
        String name = "rules" + System.nanoTime() % 1000000;
        Activity home = BHost.signUp(name, name + "@example.com", "secret123", null);
        BHost.drawer(home, "Future Boosts");
        shadowOf(home).clickMenuItem(R.id.action_new);
        // BHost.idle() runs before the container is looked up, so the form opened by action_new is
        // the one found there.
        BHost.idle();
        android.view.View form = home.getFragmentManager().findFragmentById(R.id.container).getView();
        shadowOf(home).clickMenuItem(R.id.action_save);
        assertEquals(home.getString(R.string.form_error_title), ((EditText) form.findViewById(R.id.edit_text_title)).getError().toString());

        BHost.drawer(home, "Allies");
        shadowOf(home).clickMenuItem(R.id.action_new);
        BHost.idle();
        android.view.View invitation = home.getFragmentManager().findFragmentById(R.id.container).getView();
        shadowOf(home).clickMenuItem(R.id.action_save);
        // This message is compared as a literal, not as a string resource.
        assertEquals("Email address is required", ((EditText) invitation.findViewById(R.id.edit_text_email)).getError().toString());

        shadowOf(home).clickMenuItem(R.id.action_account);
        Activity account = BHost.follow();
        // The fields are cleared only once the form shows the user's name, so the clearing comes
        // after the loaded values.
        BHost.waitFor("the account form", () -> BHost.texts(account).contains(name));
        ((EditText) account.findViewById(R.id.email_edit)).setText("");
        ((EditText) account.findViewById(R.id.username_edit)).setText("");
        shadowOf(account).clickMenuItem(R.id.action_save);
        assertEquals(account.getString(R.string.form_error_email_required), error(account, R.id.email_edit));
        assertEquals(account.getString(R.string.form_error_username_required), error(account, R.id.username_edit));
        BHost.idle();
        // The server still holds the original username, so the rejected account save changed
        // nothing.
        assertEquals(name, server.user(name + "@example.com").get("username").getAsString());
        // No future boost exists, so the untitled item was not saved.
        assertEquals(0, BHost.get("heroes/my/future_boosts.json").getAsJsonObject().getAsJsonArray("future_boosts").size());
    }

    /**
     * Returns the field's error as a String, or null when none is set, so it compares directly
     * with getString results.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}

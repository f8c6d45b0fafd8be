/*
 * Checks the sign-up rules of program A in Robolectric. It calls the private versionCompare and
 * getAge methods by reflection, and drives the age flags, password rules and guardian e-mail
 * checks through the screens with AHost helpers. Before every test, setUp stores the ApiServer
 * that AHost.setUp returns. passwordCheck and guardianEmail then ask that server, through
 * AccountJobsTest.existsOn, whether an account was created. errorFor is the shared guardian step:
 * it types the address, requests approval, reads the error dialog and closes it.
 */
package com.sellelia.paid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellelia.paid.ui.activities.CreateAccountDOBActivity;
import com.sellelia.paid.ui.activities.SplashActivity;
import com.sellelia.paid.ui.activities.below_13_register.Below13RegisterActivity;
import com.sellelia.paid.ui.activities.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;

import standin.a.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the account jobs rest on: the version comparison of the splash, the age and password
 * checks of sign-up, and the guardian e-mail rule of the under-13 registration.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so accounts created in one test do not affect lookups in
        // another.
        server = AHost.setUp();
    }

    /** Parts compare as numbers, left to right; a missing part counts as 0. */
    @Test
    public void versionComparison() throws Exception {
        // get() on the Robolectric controller returns the activity without running onCreate, so
        // versionCompare is called on an activity whose lifecycle has not started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // invoke returns the result boxed, so each assertEquals compares Integer 1, 0 or -1 with
        // it, and versionCompare must return an int.
        Method compare = SplashActivity.class.getDeclaredMethod("versionCompare", String.class, String.class);
        compare.setAccessible(true);
        // 10 beats 4 as a number, though as text "10" would sort before "4".
        assertEquals(1, compare.invoke(splash, "2.3.10", "2.3.4"));
        assertEquals(-1, compare.invoke(splash, "2.3.4", "2.3.10"));
        assertEquals(1, compare.invoke(splash, "10.0", "9.9"));
        // The second part decides it (4 > 3), so the third part of "2.3.9" is never reached.
        assertEquals(1, compare.invoke(splash, "2.4", "2.3.9"));
        // The absent third part of "2.3" counts as 0, equal to "2.3.0".
        assertEquals(0, compare.invoke(splash, "2.3", "2.3.0"));
        assertEquals(0, compare.invoke(splash, "2.3.4", "2.3.4"));
        // The missing fourth part counts as 0, which is below 1.
        assertEquals(-1, compare.invoke(splash, "2.3.4", "2.3.4.1"));
    }

    /**
     * The age in whole years, as the calendar counts it, around every birthday near today (leap
     * and common years alike), on both sign-up screens.
     */
    @Test
    public void ageInYears() throws Exception {
        CreateAccountDOBActivity dob = Robolectric.buildActivity(CreateAccountDOBActivity.class).get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).get();
        Method dobAge = CreateAccountDOBActivity.class.getDeclaredMethod("getAge", int.class, int.class, int.class);
        Method registerAge = RegisterActivity.class.getDeclaredMethod("getAge", int.class, int.class, int.class);
        dobAge.setAccessible(true);
        registerAge.setAccessible(true);
        LocalDate today = LocalDate.now();
        // Seven ages times five day offsets gives 35 birth dates, two days either side of each
        // birthday. For example, a birth date 13 years and 1 day before today counts as 12 years
        // by Period.between.
        for (int years = 10; years <= 16; years++)
            for (int days = -2; days <= 2; days++) {
                LocalDate born = today.minusYears(years).plusDays(days);
                // getAge returns its age as a String, so the expected whole years are converted to
                // text before comparing.
                String expected = String.valueOf(Period.between(born, today).getYears());
                // The month is passed zero-based, as Calendar counts it, so March is sent as 2.
                assertEquals("born " + born, expected, dobAge.invoke(dob, born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth()));
                assertEquals("born " + born, expected, registerAge.invoke(register, born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth()));
            }
    }

    /** 13 today counts as 13 or older on both screens (social sign-up shown; registered directly); a day short does not. */
    @Test
    public void thirteenOrOlder() throws Exception {
        LocalDate today = LocalDate.now();
        // almost is born one day after thirteen, so it turns 13 tomorrow and is 12 today.
        LocalDate thirteen = today.minusYears(13), almost = thirteen.plusDays(1);
        AHost.start();
        CreateAccountDOBActivity dob = (CreateAccountDOBActivity) AHost.next("create account");
        AHost.click(dob, R.id.tv_date_dob);
        AHost.pickDate(almost.getYear(), almost.getMonthValue() - 1, almost.getDayOfMonth());
        assertFalse(dob.getAgeFlag());
        // Under 13, the social sign-up row stays hidden.
        assertEquals(View.GONE, dob.findViewById(R.id.ll_create_social_media).getVisibility());
        AHost.click(dob, R.id.tv_date_dob);
        AHost.pickDate(thirteen.getYear(), thirteen.getMonthValue() - 1, thirteen.getDayOfMonth());
        assertTrue(dob.getAgeFlag());
        assertEquals(View.VISIBLE, dob.findViewById(R.id.ll_create_social_media).getVisibility());
        // The mail icon moves on to RegisterActivity, which the test checks next.
        AHost.click(dob, R.id.iv_mail_create_account);
        RegisterActivity register = (RegisterActivity) AHost.next("registration");
        AHost.click(register, R.id.tv_date_dob);
        AHost.pickDate(almost.getYear(), almost.getMonthValue() - 1, almost.getDayOfMonth());
        assertFalse(register.getThirteenPlusFlag());
        AHost.click(register, R.id.tv_date_dob);
        AHost.pickDate(thirteen.getYear(), thirteen.getMonthValue() - 1, thirteen.getDayOfMonth());
        assertTrue(register.getThirteenPlusFlag());
    }

    /** Registering with a password that breaks the rules shows them and registers nothing. */
    @Test
    public void passwordCheck() throws Exception {
        // RegisterActivity is launched directly, with NEWSFLAG false, instead of through the DOB
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("NEWSFLAG", false);
        RegisterActivity register = AHost.launch(RegisterActivity.class, intent);
        AHost.click(register, R.id.tv_date_dob);
        // Month 0 is January, so 2000-01-01 gives an age well over 13.
        AHost.pickDate(2000, 0, 1);
        AHost.type(register, R.id.et_first_name_register, "Pat");
        AHost.type(register, R.id.et_last_name_register, "Weak");
        // The nanosecond clock makes the address unique, so existsOn cannot match another account.
        String email = "weak-" + System.nanoTime() + "@example.com";
        AHost.type(register, R.id.et_email_register, email);
        // A plain lowercase word, expected to fail the rules and bring up the dialog holding
        // tv_dismiss_security.
        AHost.type(register, R.id.et_password_register, "password");
        register.findViewById(R.id.bt_create_account).performClick();
        AHost.idle();
        Dialog rules = AHost.dialog();
        assertNotNull(rules);
        assertNotNull(rules.findViewById(R.id.tv_dismiss_security));
        // Waits so that any request the click started has time to reach the server before the
        // lookup.
        AccountJobsTest.idleFor(500);
        assertFalse(AccountJobsTest.existsOn(server, email));
    }

    /** The guardian's e-mail must be given, valid, and not the child's own. */
    @Test
    public void guardianEmail() throws Exception {
        // The child's address has mixed case; the same-address check below passes it unchanged.
        String child = "Kid-" + System.nanoTime() + "@Example.com";
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", child);
        map.put("first_name", "Kid");
        map.put("last_name", "Young");
        // LocalDate.toString gives the yyyy-MM-dd form; nine years old keeps the child under 13.
        map.put("dob", LocalDate.now().minusYears(9).toString());
        map.put("password", "Secret#123");
        map.put("newsletter_subscribed", false);
        map.put("timezone", "UTC");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Below13RegisterActivity.class).putExtra("map", map);
        Below13RegisterActivity below = AHost.launch(Below13RegisterActivity.class, intent);
        // An empty address and one with nothing after the @ each get their own message.
        assertEquals("Provide Parent, Guardian or Teacher Email", errorFor(below, ""));
        assertEquals("Provide valid email address", errorFor(below, "parent@"));
        String same = "User cannot use the same email as Parent, Guardian or Teacher Email as the one used for user email";
        assertEquals(same, errorFor(below, child));
        AccountJobsTest.idleFor(500);
        assertFalse(AccountJobsTest.existsOn(server, child));
        // A valid address that differs from the child's, lowercased, so approval can go ahead.
        AHost.type(below, R.id.et_parent_teacher_mail_register, "parent-" + child.toLowerCase());
        below.findViewById(R.id.bt_request_aproval).performClick();
        AHost.waitFor("the account", () -> AccountJobsTest.existsOn(server, child));
        // The server keeps the guardian address exactly as typed.
        assertEquals("parent-" + child.toLowerCase(), server.user(child).get("guardian_email").getAsString());
    }

    /** Types the guardian e-mail, requests approval and returns the error dialog's text (closing it). */
    static String errorFor(Activity a, String guardian) {
        // The click is the approval button's own; the error is read from whichever dialog
        // AHost.dialog returns after idling.
        AHost.type(a, R.id.et_parent_teacher_mail_register, guardian);
        a.findViewById(R.id.bt_request_aproval).performClick();
        AHost.idle();
        Dialog d = AHost.dialog();
        // A null dialog fails here, naming the guardian value that produced no error.
        assertNotNull("no error shown for " + guardian, d);
        String text = ((TextView) d.findViewById(R.id.tv_error_text)).getText().toString();
        // Closing the dialog lets the next errorFor call start with no error open.
        d.dismiss();
        AHost.idle();
        return text;
    }
}

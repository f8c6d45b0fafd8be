/*
 * Runs program A from its application class through the splash, account creation, registration,
 * e-mail verification and log-in, against the ApiServer that AHost.setUp returns. The first test
 * checks the application type, that a DashboardViewModel can be had for the splash, and that the
 * splash hands over to CreateAccountDOBActivity and finishes. The second takes one new user
 * through each screen. It reads the server's record after registration and after verification, and
 * ends on the dashboard with an access token saved in shared preferences.
 */
package com.sellelia.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.sellelia.paid.app.SelleLiaApp;
import com.sellelia.paid.ui.activities.CreateAccountDOBActivity;
import com.sellelia.paid.ui.activities.SplashActivity;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel;
import com.sellelia.paid.ui.activities.login.LoginActivity;
import com.sellelia.paid.ui.activities.register.RegisterActivity;
import com.sellelia.paid.ui.activities.verification.VerificationACtivity;
import com.sellelia.paid.utils.SuperConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.a.ApiServer;

/** Program A's start and a new user's register, verify and log-in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    /** SelleLiaApp starts, the splash gets its DashboardViewModel through the component, and a new user goes on to the splash's version check. */
    @Test
    public void splashIsInjectedAndLeadsANewUserToAccountCreation() throws Exception {
        AHost.setUp();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SelleLiaApp);
        SplashActivity splash = AHost.start();
        // ViewModelProvider returns the splash's stored DashboardViewModel, or creates one with
        // the activity's default factory.
        DashboardViewModel viewModel = new ViewModelProvider(splash).get(DashboardViewModel.class);
        assertNotNull(viewModel);
        Activity next = AHost.next("the screen after the splash");
        assertEquals(CreateAccountDOBActivity.class, next.getClass());
        // The splash finishes itself on leaving, so going back does not return to it.
        assertTrue(splash.isFinishing());
    }

    /** Registers with a birth date over 13, verifies with the passcode the server mailed, logs in and reaches the dashboard. */
    @Test
    public void newUserRegistersVerifiesAndLogsIn() throws Exception {
        ApiServer server = AHost.setUp();
        // The remainder keeps at most five digits of the nanosecond clock in the address.
        String email = "hero" + System.nanoTime() % 100000 + "@example.com";
        String password = "secret#123";
        // Twenty years back with a 5 March birthday gives an age of 19 or 20, over 13 on any day
        // of the year.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;

        AHost.start();
        CreateAccountDOBActivity dob = (CreateAccountDOBActivity) AHost.next("account creation");
        AHost.click(dob, R.id.tv_date_dob);
        // Calendar.MARCH is 2 (zero-based), which the register form turns into "-03-05".
        AHost.pickDate(year, Calendar.MARCH, 5);
        assertTrue(dob.getAgeFlag());
        AHost.click(dob, R.id.iv_mail_create_account);

        RegisterActivity register = (RegisterActivity) AHost.next("the register form");
        AHost.type(register, R.id.et_first_name_register, "Ada");
        AHost.type(register, R.id.et_last_name_register, "Quest");
        AHost.type(register, R.id.et_email_register, email);
        AHost.type(register, R.id.et_password_register, password);
        AHost.click(register, R.id.tv_date_dob);
        // The register form has its own date field, so the date is picked again there.
        AHost.pickDate(year, Calendar.MARCH, 5);
        assertEquals(year + "-03-05", register.getSelectedDate());
        // The click goes through the view binding to the button inside the included action-button
        // layout.
        register.getViewBinding().btCreateAccount.btActionButton.performClick();

        VerificationACtivity verification = (VerificationACtivity) AHost.next("the verification screen");
        assertEquals(email, verification.getEmail());
        JsonObject user = server.user(email);
        assertEquals("Ada", user.get("first_name").getAsString());
        assertEquals(year + "-03-05", user.get("dob").getAsString());
        // A fresh registration is stored unverified until the passcode is entered.
        assertTrue(!user.get("is_email_verified").getAsBoolean());
        // The passcode is read from the server's record of what it mailed to this address.
        AHost.type(verification, R.id.et_passcode, server.passcode(email));
        verification.getViewBinding().btVerify.btActionButton.performClick();
        // Only a following screen is awaited; its class is not checked.
        AHost.next("the screen after verification");
        assertTrue(server.user(email).get("is_email_verified").getAsBoolean());

        // The log-in screen is launched directly, not reached by navigation.
        LoginActivity login = AHost.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AHost.type(login, R.id.et_user_name_login, email);
        AHost.type(login, R.id.et_password_login, password);
        login.getViewBinding().btLogin.btActionButton.performClick();
        Activity home = AHost.next("the dashboard");
        assertEquals(DashboardActivity.class, home.getClass());
        // Mode 0 is MODE_PRIVATE; the "" default makes a missing token fail the length check.
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SuperConstants.PrefConstants.PREFERENCE_NAME.getValue(), 0)
                .getString(SuperConstants.PrefConstants.ACCESS_TOKEN.getValue(), "");
        assertTrue(token.length() > 0);
    }
}

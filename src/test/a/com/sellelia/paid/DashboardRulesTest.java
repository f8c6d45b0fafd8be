package com.sellelia.paid;

import static com.sellelia.paid.DashboardJobsTest.api;
import static com.sellelia.paid.DashboardJobsTest.json;
import static com.sellelia.paid.DashboardJobsTest.openDashboard;
import static com.sellelia.paid.DashboardJobsTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.a.ApiServer;

/** The rules the dashboard jobs rest on: which tabs a user gets, and when the trial-expired dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRulesTest {

    ApiServer server;
    String email;

    @Before
    public void setUp() throws Exception {
        server = AHost.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        email = "rule" + System.nanoTime() + "@example.com";
    }

    static String tabs(DashboardActivity d) {
        Menu m = ((BottomNavigationView) d.findViewById(R.id.bottom_navigation)).getMenu();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < m.size(); i++) b.append(i == 0 ? "" : ",").append(d.getResources().getResourceEntryName(m.getItem(i).getItemId()));
        return b.toString();
    }

    /** Players and heroes without a subscription get three tabs; only a subscribed hero gets Solo Play. */
    @Test
    public void tabSetFollowsUserTypeAndSubscription() throws Exception {
        signUp(email, "Pia");
        assertEquals("discoverFragment,squadPlayFragments,secretLabFragment", tabs(openDashboard(email)));
        server.setSubscribed(email, true);
        assertEquals("discoverFragment,squadPlayFragments,soloPlayFragment,secretLabFragment", tabs(openDashboard(email)));
        server.setSubscribed(email, false);
        assertEquals("hero", server.user(email).get("user_type").getAsString());
        assertEquals("discoverFragment,squadPlayFragments,secretLabFragment", tabs(openDashboard(email)));
    }

    /** The trial-expired dialog needs a completed trial whose dialog the server has not yet recorded as shown. */
    @Test
    public void trialDialogCondition() throws Exception {
        String token = signUp(email, "Ted");
        noTrialDialog();
        api("POST", "v1/user/profile/update", token, json("is_trial_completed", true, "is_trial_expire_popup_shown", true));
        noTrialDialog();
    }

    void noTrialDialog() throws Exception {
        openDashboard(email);
        // The Discover tab asks for the profile when it opens; give the answer time to arrive.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNull("no trial dialog", DashboardJobsTest.findInDialogs(R.id.icon_close));
    }

    /** The dashboard sends a user whose e-mail is not verified to verification, and lets a verified one stay. */
    @Test
    public void verificationGate() throws Exception {
        api("POST", "v1/user/auth/register", null, json("email", email, "password", "Secret#123", "first_name", "Una",
                "last_name", "Tester", "username", "una" + System.nanoTime(), "dob", "1990-01-01"));
        api("POST", "v1/user/profile/update", DashboardJobsTest.token(email), json("is_plan_viewed", true));
        DashboardActivity d = openDashboard(email);
        assertEquals(com.sellelia.paid.ui.activities.verification.VerificationACtivity.class, AHost.next("verification").getClass());
        api("POST", "v1/user/auth/email-verification/" + server.verificationToken(email), null, null);
        d = openDashboard(email);
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

package com.sellelia.paid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import com.sellelia.paid.ui.activities.dashboard.DashboardActivity;
import com.sellelia.paid.utils.ktx.SharedPreferenceKtxKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.a.ApiServer;

/** Jobs A22–A26 left without a test: Squad Play home and the solo screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SoloJobsTest {

    ApiServer server;
    String email;

    @Before
    public void setUp() throws Exception {
        server = AHost.setUp();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        email = "solo" + System.nanoTime() + "@example.com";
    }

    /**
     * A22: after accepting an invitation, the Squad Play tab shows the challenge's epic win, its
     * streak days and the secret identity's initial.
     */
    @Test
    public void squadPlayHome() throws Exception {
        String token = DashboardJobsTest.signUp(email, "Sid");
        DashboardJobsTest.api("PATCH", "v1/user/profile/set-secret-identity", token, DashboardJobsTest.json("secret_identity", "Quiet Fox"));
        DashboardJobsTest.invited(email, "Plank Month");
        SharedPreferenceKtxKt.getGetSharedPreference(RuntimeEnvironment.getApplication()).edit().putBoolean("SECRET_IDENTITY", true).commit();
        DashboardActivity d = DashboardJobsTest.openDashboard(email);
        DashboardJobsTest.waitOn(d, "the invitation", () -> DashboardJobsTest.shows(d, "Plank Month"));
        AHost.click(d, R.id.iv_accept_squad_invitation);
        DashboardJobsTest.waitOn(d, "the squad home", () -> d.findViewById(R.id.tv_epic_win_squad) != null
                && d.findViewById(R.id.rl_squad_play_cell).isShown()
                && "A sauna".equals(DashboardJobsTest.text(d, R.id.tv_epic_win_squad))
                && ((androidx.recyclerview.widget.RecyclerView) d.findViewById(R.id.rv_streak_squad)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) d.findViewById(R.id.rv_streak_squad)).getAdapter().getItemCount() > 0);
        DashboardJobsTest.waitOn(d, "the identity", () -> "Q".equals(DashboardJobsTest.text(d, R.id.tv_profile_squad)));
    }
}

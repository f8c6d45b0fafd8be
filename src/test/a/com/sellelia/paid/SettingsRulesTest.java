package com.sellelia.paid;

import static com.sellelia.paid.SettingsJobsTest.PASSWORD;
import static com.sellelia.paid.SettingsJobsTest.dialogWith;
import static com.sellelia.paid.SettingsJobsTest.login;
import static com.sellelia.paid.SettingsJobsTest.openSettings;
import static com.sellelia.paid.SettingsJobsTest.signUp;
import static com.sellelia.paid.SettingsJobsTest.tapRow;
import static com.sellelia.paid.SettingsJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import com.sellelia.paid.ui.activities.setting.SettingActivity;
import com.sellelia.paid.utils.ktx.ViewKtxKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.a.ApiServer;

/** The rules the settings jobs rest on: the password rules, and the subscription as the server has it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    static boolean valid(String password) {
        TextView t = new TextView(RuntimeEnvironment.getApplication());
        t.setText(password);
        return ViewKtxKt.isValidPassword(t);
    }

    /** A password has at least 8 characters, a lower case letter, a number and a special character. */
    @Test
    public void passwordRules() {
        assertTrue(valid("Secret#123"));
        assertTrue(valid("abcdef1!"));
        assertFalse("7 characters", valid("Sec#123"));
        assertFalse("no special character", valid("Secret123"));
        assertFalse("no number", valid("Secret#abc"));
        assertFalse("no lower case letter", valid("SECRET#123"));
        assertFalse("no letter", valid("12345678#"));
        assertFalse("empty", valid(""));
    }

    /**
     * The change-password form reports the first failing check, in order: old, new and confirmed
     * password given, the confirmation matching, the new one differing from the old, the password
     * rules (shown as the requirements dialog, which lists them). None of them reaches the server.
     */
    @Test
    public void changePasswordChecks() throws Exception {
        AHost.setUp();
        String email = "rules-" + System.nanoTime() + "@example.com";
        signUp(email);
        SettingActivity s = openSettings(email);
        tapRow(s, 1);
        String[][] cases = {
                {"", "", "", s.getString(R.string.provide_old_password_message)},
                {PASSWORD, "", "", s.getString(R.string.provide_new_password_message)},
                {PASSWORD, "Better#456", "", s.getString(R.string.confirm_password_message)},
                {PASSWORD, "Better#456", "Better#457", s.getString(R.string.password_did_not_match)},
                {PASSWORD, PASSWORD, PASSWORD, s.getString(R.string.old_password_match)},
                {PASSWORD, "better456", "better456", null},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            AHost.type(s, R.id.et_old_password_change, c[0]);
            AHost.type(s, R.id.et_new_password_change, c[1]);
            AHost.type(s, R.id.et_confirm_password_change, c[2]);
            AHost.click(s, R.id.bt_change_password);
            if (c[3] != null) assertEquals(c[3], toast());
        }
        Dialog rules = dialogWith(R.id.tv_dismiss_security);
        assertNotNull(rules);
        List<String> shown = AHost.texts(rules.getWindow().getDecorView());
        for (int rule : new int[]{R.string._1_at_least_8_characters, R.string.at_least_one_letter, R.string.at_least_one_lower_case_letter,
                R.string.at_least_one_number, R.string.at_least_one_special_character})
            assertTrue(shown.contains(s.getString(rule)));
        login(email, PASSWORD);
    }

    /**
     * Billing answers unpaid: only test code (ApiServer.setSubscribed) makes a user paid, and the
     * manage-subscription screen then shows the hero plan with its next billing date and the
     * cancellation, which billing refuses.
     */
    @Test
    public void subscriptionOnlyAsTheServerHasIt() throws Exception {
        ApiServer server = AHost.setUp();
        String email = "paid-" + System.nanoTime() + "@example.com";
        signUp(email);
        server.setSubscribed(email, true);
        SettingActivity s = openSettings(email);
        tapRow(s, 3);
        AHost.waitFor("the hero plan", () -> s.findViewById(R.id.cv_hero_card_hero).isShown());
        assertFalse(s.findViewById(R.id.cv_player_card).isShown());
        assertFalse(s.findViewById(R.id.tv_upgrade_manage_setting).isShown());
        assertEquals("4.99", ((TextView) s.findViewById(R.id.tv_price_hero)).getText().toString());
        assertTrue(s.findViewById(R.id.ll_active_sub_detail).isShown());
        AHost.click(s, R.id.tv_cance_sub);
        dialogWith(R.id.tv_active_untill).findViewById(R.id.bt_yes).performClick();
        AHost.waitFor("the cancellation refused", () -> "Payments are not available".equals(toast()));
        assertTrue(server.user(email).get("is_subscribed").getAsBoolean());
        assertTrue(s.findViewById(R.id.tv_cance_sub).isShown());
    }
}

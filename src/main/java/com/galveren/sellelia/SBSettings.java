package com.galveren.sellelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galveren.sellelia.common.Time;

/**
 * Thin wrapper over the app's default preference file. Every getter supplies its own default, so
 * an unset key is never an error.
 */
public class SBSettings {
    public static final String WELCOME_COMPLETED = "welcome_completed";
    /**
     * These keys are read from string resources when the class loads, so SB.resources() must
     * already work the first time this class is touched.
     */
    public static final String SOUND_ENABLED = SB.resources().getString(R.string.pref_sound);
    public static final String REMINDER_ENABLED = SB.resources().getString(R.string.pref_reminder);
    public static final String REMINDER_RINGTONE = SB.resources().getString(R.string.pref_reminder_ringtone);
    public static final String REMINDER_TIME = SB.resources().getString(R.string.pref_reminder_time);
    public static final String THEME_SHADOWS_ENABLED = SB.resources().getString(R.string.pref_theme_shadow);
    public static final String THEME_ACTIONBARS_ENABLED = SB.resources().getString(R.string.pref_theme_actionbars);
    public static final String THEME_ARTWORK_ENABLED = SB.resources().getString(R.string.pref_theme_artwork);
    private static final String LOGIN_TOKEN = "login_token";
    private static final String FACEBOOK_TOKEN = "facebook_token";
    private Context mContext;
    private SharedPreferences mPreferences;

    public SBSettings(Context context) {
        mContext = context;
        // Opens the same file the preference framework uses by default, so values saved by
        // preference screens are the ones read here.
        mPreferences = getDefaultSharedPreferences(mContext);
    }

    /**
     * Gets a SharedPreferences instance that points to the default file that is
     * used by the preference framework in the given context.
     *
     * @param context The context of the preferences whose values are wanted.
     * @return A SharedPreferences instance that can be used to retrieve and
     * listen to values of the preferences.
     * <p/>
     * Get the package name of our context and delegate
     * to the new method as package name is used as
     * file name
     */
    private static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context),
                getDefaultSharedPreferencesMode());
    }

    /**
     * Gets the default SharedPreferences name that is used by the preference
     * framework in the given context.
     *
     * @param context The context of the preferences whose values are wanted.
     * @return A preference file name that can be passed to
     * @see android.content.Context#getSharedPreferences(String, int)
     */
    private static String getDefaultSharedPreferencesName(Context context) {
        // A package named "a.b" gives the file name "a.b_preferences".
        return context.getPackageName() + "_preferences";
    }

    /**
     * Gets the default SharedPreferences mode that is used by the preference
     * framework in the given context.
     *
     * @return A preference mode that can be passed to
     * @see android.content.Context#getSharedPreferences(String, int)
     */
    private static int getDefaultSharedPreferencesMode() {
        return Context.MODE_PRIVATE;
    }

    /**
     * Rebinds this instance to another context and reopens the file. Returns this so calls can be
     * chained.
     */
    public SBSettings with(Context context) {
        mContext = context;
        mPreferences = getDefaultSharedPreferences(context);
        return this;
    }

    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    public Boolean getIsThemedShadowsEnabled() {
        return mPreferences.getBoolean(THEME_SHADOWS_ENABLED, false);
    }

    public Boolean isSoundEnabled() {
        return mPreferences.getBoolean(SOUND_ENABLED, true);
    }

    public Boolean isThemedArtworkEnabled() {
        return mPreferences.getBoolean(THEME_ARTWORK_ENABLED, false);
    }

    public Boolean isThemedActionbarsEnabled() {
        return mPreferences.getBoolean(THEME_ACTIONBARS_ENABLED, false);
    }

    public Boolean getIsDailyReminderEnabled() {
        return mPreferences.getBoolean(REMINDER_ENABLED, true);
    }

    public Time getDailyReminderTime() {
        // The default is eight in the morning, stored in the "HH:mm" form that Time parses.
        return new Time(mPreferences.getString(REMINDER_TIME, "08:00"));
    }

    public String getDailyReminderRingtone() {
        return mPreferences.getString(REMINDER_RINGTONE, "content://settings/system/notification_sound");
    }

    public Boolean isWelcomeCompleted() {
        return mPreferences.getBoolean(WELCOME_COMPLETED, false);
    }

    public void setWelcomeCompleted(boolean isCompleted) {
        // apply() writes to disk in the background, but the new value is visible to reads at once.
        mPreferences.edit().putBoolean(WELCOME_COMPLETED, isCompleted).apply();
    }

    /**
     * Methods for login/logout
     */
    public void setLoggedIn( String token ) {
        mPreferences.edit().putString(LOGIN_TOKEN, token).apply();
    }

    public void setLoggedOut( ) {
        // Logging out clears both tokens in a single edit.
        mPreferences.edit().remove(LOGIN_TOKEN).remove(FACEBOOK_TOKEN).apply();
    }

    public boolean isLoggedIn() {
        // Only the key's presence counts, so a stored empty token still reads as logged in.
        return mPreferences.contains(LOGIN_TOKEN);
    }

    public boolean isLoggedInViaFacebook() {
        // Unlike isLoggedIn, an empty token here counts as not logged in.
        return !TextUtils.isEmpty(mPreferences.getString(FACEBOOK_TOKEN, null));
    }

    public String getAuthenticationToken() {
        return mPreferences.getString(LOGIN_TOKEN, null);
    }

    public String getFacebookToken() {
        return mPreferences.getString(FACEBOOK_TOKEN, null);
    }

    public void setFacebookToken( String facebookToken ) {
        mPreferences.edit().putString(FACEBOOK_TOKEN, facebookToken).apply();
    }
}

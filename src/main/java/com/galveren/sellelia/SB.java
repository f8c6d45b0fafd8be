package com.galveren.sellelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.event.HeroUpdatedEvent;
import com.galveren.sellelia.event.ResilienceUpdateEvent;
import com.galveren.sellelia.model.NavigationDrawerItem;
import com.galveren.sellelia.model.References;
import com.galveren.sellelia.model.Resilience;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.SBImageDownloader;
import com.galveren.sellelia.network.request.ReferencesRequest;
import com.galveren.sellelia.notification.DailyReminderReceiver;
import com.facebook.Session;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The application. It holds the event bus, the settings, the signed-in user, the reference data
 * and the resource arrays the rest of the app reads through static accessors.
 */
public class SB extends Application {

    /**
     * Duration of the short crossfades, in milliseconds.
     */
    public static final int PROGRESS_ANIMATION_DURATION_SHORT = 200;

    /**
     * Maps a device time zone id, such as "Europe/Berlin", to the zone name the server stores,
     * such as "Berlin". Filled from resources in onCreate; ids without an entry give null.
     */
    public static final Map<String, String> TIMEZONES = new HashMap<>();

    /**
     * Filled from resources in onCreate, before anything else runs.
     */
    public static TypedArray MEDALS;
    public static TypedArray MEDAL_COLORS;
    public static TypedArray RESILIENCE_CATEGORY_COLORS;
    public static TypedArray RESILIENCE_CATEGORY_ICONS;
    public static String[] DAILY_REMINDERS;

    private static SB sInstance;

    private final Bus mBus = new Bus();
    private SBSettings mSettings;
    private User mUser;
    private References mReferences;
    private NavigationDrawerItem mCurrentNavigationItem = new NavigationDrawerItem();

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first: SBSettings reads resources through SB.resources() when its class loads.
        sInstance = this;

        final Resources res = getResources();
        MEDALS = res.obtainTypedArray(R.array.medals);
        MEDAL_COLORS = res.obtainTypedArray(R.array.medal_colors);
        RESILIENCE_CATEGORY_COLORS = res.obtainTypedArray(R.array.resilience_category_colors);
        RESILIENCE_CATEGORY_ICONS = res.obtainTypedArray(R.array.resilience_category_icons);
        DAILY_REMINDERS = res.getStringArray(R.array.daily_reminders);
        // The two arrays pair up entry for entry.
        final String[] timezoneIds = res.getStringArray(R.array.timezone_ids);
        final String[] timezoneNames = res.getStringArray(R.array.timezone_names);
        for (int i = 0; i < timezoneIds.length; i++) {
            TIMEZONES.put(timezoneIds[i], timezoneNames[i]);
        }

        mSettings = new SBSettings(this);

        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new SBImageDownloader(this))
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build())
                .build());

        // References posted on the bus by ReferencesRequest land in onReferencesUpdated, awards
        // in onActivation.
        mBus.register(this);

        // The alarm is armed on every start while reminders are on; it replaces any earlier one.
        if (mSettings.getIsDailyReminderEnabled()) {
            new DailyReminderReceiver().setAlarm(this);
        }
    }

    //
    // Static accessors
    //

    public static SB app() {
        return sInstance;
    }

    public static Bus bus() {
        return sInstance.mBus;
    }

    public static SBSettings settings() {
        return sInstance.mSettings;
    }

    /**
     * Null until a user has been loaded since the process started.
     */
    public static User user() {
        return sInstance.mUser;
    }

    /**
     * Null until references have been loaded since the process started.
     */
    public static References references() {
        return sInstance.mReferences;
    }

    public static Resources resources() {
        return sInstance.getResources();
    }

    /**
     * Plays a raw sound resource once, unless sounds are turned off in the settings.
     */
    public static void sound(int resource) {
        if (settings().isSoundEnabled()) {
            MediaPlayer player = MediaPlayer.create(sInstance, resource);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
        }
    }

    /**
     * Hides the soft keyboard from the view that has the focus in the given activity.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    //
    // User
    //

    /**
     * Stores the user and posts its hero, so the drawer and profile show the new state. A user
     * that carries an authentication token, as a login returns it, also signs the app in.
     */
    public void setUser(User user) {
        mUser = user;
        if (user != null) {
            if (!TextUtils.isEmpty(user.authenticationToken)) {
                mSettings.setLoggedIn(user.authenticationToken);
            }
            mBus.post(new HeroUpdatedEvent(user.hero));
        }
    }

    /**
     * Adds the scores an award gained to the stored hero and posts it, so the drawer and profile
     * show the new resilience without fetching the user again.
     */
    @Subscribe
    public void onActivation(ActivationEvent event) {
        if (event.hasAwards() && mUser != null) {
            for (Resilience.Score score : event.getAwards().resilienceScores) {
                mUser.hero.updateResilience(score);
            }
            mBus.post(new ResilienceUpdateEvent(mUser.hero));
        }
    }

    /**
     * Forgets the stored tokens, the user and any Facebook session.
     */
    public void logout() {
        mSettings.setLoggedOut();
        mUser = null;
        Session session = Session.getActiveSession();
        if (session != null) {
            session.closeAndClearTokenInformation();
        }
    }

    /**
     * Copies the account values that the server accepted into the stored user.
     */
    public void updateProfile(String name, String email, String username, String timezone, String groupCode,
                              boolean receiveEmails, boolean receiveNotifications, Date birthDate) {
        if (mUser != null) {
            mUser.fullName = name;
            mUser.email = email;
            mUser.username = username;
            mUser.timeZone = timezone;
            mUser.groupCode = groupCode;
            mUser.receiveEmail = receiveEmails;
            mUser.receiveNotifications = receiveNotifications;
            mUser.birthDate = birthDate;
        }
    }

    //
    // References
    //

    public References getReferences() {
        return mReferences;
    }

    @Subscribe
    public void onReferencesUpdated(ReferencesRequest.Response response) {
        if (response != null && response.references != null) {
            mReferences = response.references;
            // Forced, because a cached copy may have been fixed under an earlier instance.
            mReferences.fixReferences(true);
        }
    }

    //
    // Navigation
    //

    public NavigationDrawerItem getCurrentNavigationItem() {
        return mCurrentNavigationItem;
    }

    public void setCurrentNavigationItem(NavigationDrawerItem item) {
        mCurrentNavigationItem = item;
    }
}

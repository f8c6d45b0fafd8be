/*
 * Builds the settings screen in code rather than from XML: three categories of preferences whose
 * keys come from SBSettings, saved in the screen's shared preferences. While the activity is
 * resumed it listens for changes and sets or cancels the reminder alarm through
 * DailyReminderReceiver. The reminder time is edited by the nested TimePreference, which persists
 * the picked time as a string and shows it in twelve-hour form as its summary. The ringtone
 * summary is refreshed by hand whenever a new ringtone is picked.
 */
package com.galveren.sellelia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SBSettings;
import com.galveren.sellelia.common.Time;
import com.galveren.sellelia.notification.DailyReminderReceiver;

/**
 * The preferences that SBSettings reads: sound, the daily reminder with its time and ringtone,
 * and the theme options. They are stored in the default preference file under the keys SBSettings
 * defines, with the same defaults. Changing the reminder sets or cancels its alarm.
 */
public class SettingsActivity extends PreferenceActivity
	implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Also the fallback TimePreference uses when it restores a persisted value and none is stored
	 * yet.
	 */
	private static final String DEFAULT_REMINDER_TIME = "08:00";
	/**
	 * The system setting that points to the device's default notification sound.
	 */
	private static final String DEFAULT_REMINDER_RINGTONE = "content://settings/system/notification_sound";

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// The screen is created and attached first, so the preferences added below are bound to
		// the preference manager and its shared preferences.
		final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		// General
		PreferenceCategory general = new PreferenceCategory(this);
		general.setTitle(R.string.settings_header_general);
		screen.addPreference(general);
		// Sound is on unless the user turns it off.
		general.addPreference(checkBox(SBSettings.SOUND_ENABLED, R.string.settings_sound,
				R.string.settings_sound_summary, true));

		// Daily reminder
		PreferenceCategory reminder = new PreferenceCategory(this);
		reminder.setTitle(R.string.settings_header_reminder);
		screen.addPreference(reminder);
		// Defaults to true, the same default onSharedPreferenceChanged uses when the key is not
		// stored.
		reminder.addPreference(checkBox(SBSettings.REMINDER_ENABLED, R.string.settings_reminder,
				R.string.settings_reminder_summary, true));

		TimePreference time = new TimePreference(this);
		time.setKey(SBSettings.REMINDER_TIME);
		time.setTitle(R.string.settings_reminder_time);
		time.setDefaultValue(DEFAULT_REMINDER_TIME);
		reminder.addPreference(time);
		// Set after adding, once the preference is in the same screen as the reminder checkbox;
		// the time is greyed out while the checkbox is unchecked.
		time.setDependency(SBSettings.REMINDER_ENABLED);

		RingtonePreference ringtone = new RingtonePreference(this);
		ringtone.setKey(SBSettings.REMINDER_RINGTONE);
		ringtone.setTitle(R.string.settings_reminder_ringtone);
		ringtone.setRingtoneType(RingtoneManager.TYPE_NOTIFICATION);
		ringtone.setDefaultValue(DEFAULT_REMINDER_RINGTONE);
		// RingtonePreference does not update its summary by itself; newValue is the picked URI as
		// a string, empty for silence, and returning true lets it be saved.
		ringtone.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				setRingtoneSummary(preference, (String) newValue);
				return true;
			}
		});
		reminder.addPreference(ringtone);
		ringtone.setDependency(SBSettings.REMINDER_ENABLED);
		// The first summary comes from the stored value, or from the default URI when none is
		// stored.
		setRingtoneSummary(ringtone, screen.getSharedPreferences()
				.getString(SBSettings.REMINDER_RINGTONE, DEFAULT_REMINDER_RINGTONE));

		// Theme
		PreferenceCategory theme = new PreferenceCategory(this);
		theme.setTitle(R.string.settings_header_theme);
		screen.addPreference(theme);
		// Both theme options start off.
		theme.addPreference(checkBox(SBSettings.THEME_SHADOWS_ENABLED, R.string.settings_theme_shadows,
				R.string.settings_theme_shadows_summary, false));
		theme.addPreference(checkBox(SBSettings.THEME_ARTWORK_ENABLED, R.string.settings_theme_artwork,
				R.string.settings_theme_artwork_summary, false));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listens only while the screen is in front; the matching unregister is in onPause.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause() {
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// The alarm is set again for a new time, and set or cancelled when the reminder is turned
		// on or off. setAlarm rereads the saved values.
		if (SBSettings.REMINDER_ENABLED.equals(key) || SBSettings.REMINDER_TIME.equals(key)) {
			DailyReminderReceiver receiver = new DailyReminderReceiver();
			// An unset key counts as enabled, matching the checkbox's default.
			if (preferences.getBoolean(SBSettings.REMINDER_ENABLED, true)) {
				receiver.setAlarm(this);
			} else {
				receiver.cancelAlarm(this);
			}
		}
	}

	/**
	 * Builds a checkbox bound to the given key, with its title, summary and default value.
	 */
	private CheckBoxPreference checkBox(String key, int title, int summary, boolean defaultValue) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setSummary(summary);
		preference.setDefaultValue(defaultValue);
		return preference;
	}

	/**
	 * Shows the ringtone's title, or "Silent" for the empty value the picker stores for silence.
	 */
	private void setRingtoneSummary(Preference preference, String value) {
		if (TextUtils.isEmpty(value)) {
			preference.setSummary(R.string.settings_reminder_ringtone_silent);
		} else {
			// getRingtone gives null when the URI does not resolve, and the summary is then
			// cleared.
			android.media.Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(value));
			preference.setSummary(ringtone == null ? null : ringtone.getTitle(this));
		}
	}

	/**
	 * A time of day, stored as "HH:mm" the way Time reads it, chosen in a TimePicker dialog.
	 */
	public static class TimePreference extends DialogPreference {

		/**
		 * The stored "HH:mm" string; it stays null until onSetInitialValue has run.
		 */
		private String mValue;
		private TimePicker mPicker;

		public TimePreference(Context context) {
			super(context, null);
			setPositiveButtonText(android.R.string.ok);
			setNegativeButtonText(android.R.string.cancel);
		}

		@Override
		protected View onCreateDialogView() {
			// A new picker is built each time the dialog opens and is filled from mValue in
			// onBindDialogView.
			mPicker = new TimePicker(getContext());
			return mPicker;
		}

		@Override
		protected void onBindDialogView(View view) {
			super.onBindDialogView(view);
			mPicker.setCurrentHour(Time.getHour(mValue));
			mPicker.setCurrentMinute(Time.getMinute(mValue));
		}

		@Override
		protected void onDialogClosed(boolean positiveResult) {
			super.onDialogClosed(positiveResult);
			if (positiveResult) {
				String value = Time.toString(mPicker.getCurrentHour(), mPicker.getCurrentMinute());
				// A change listener can refuse the value; only an accepted value is persisted, and
				// that write reaches onSharedPreferenceChanged, which sets the alarm for the new
				// time.
				if (callChangeListener(value)) {
					setValue(value);
				}
			}
		}

		@Override
		protected Object onGetDefaultValue(android.content.res.TypedArray a, int index) {
			// Reads the default declared in XML; the default set in code with setDefaultValue does
			// not pass through here.
			return a.getString(index);
		}

		@Override
		protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
			// When a value is already stored it is restored; otherwise the default from
			// setDefaultValue is used, and setValue persists it.
			setValue(restorePersistedValue ? getPersistedString(DEFAULT_REMINDER_TIME) : (String) defaultValue);
		}

		private void setValue(String value) {
			mValue = value;
			// Persisting writes the value under the key, so the activity's listener sees the new
			// time.
			persistString(value);
			setSummary(new Time(value).toString12());
		}
	}
}

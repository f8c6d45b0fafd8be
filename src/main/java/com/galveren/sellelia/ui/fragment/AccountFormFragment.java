/*
 * Shows and saves the signed-in user's account settings. onViewCreated fills the form from
 * SB.user() and wires a date picker and a time zone picker, which store their picks in mBirthDate
 * and mTimezoneInfo. The save menu item reads the form and requires an email and a username. It
 * then sends a UserAccountUpdateRequest through mSpiceManager, which is started in onStart and
 * stopped in onStop. On a successful response the same values are written to the local profile
 * through SB.app().updateProfile.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.common.DateFormat;
import com.galveren.sellelia.common.Loadable;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.SBSpiceManager;
import com.galveren.sellelia.network.request.UserAccountUpdateRequest;
import com.galveren.sellelia.view.ErrorResetTextWatcher;
import com.doomonafireball.betterpickers.timezonepicker.TimeZoneInfo;
import com.doomonafireball.betterpickers.timezonepicker.TimeZonePickerDialog;
import com.octo.android.robospice.SpiceManager;

import java.util.Calendar;
import java.util.Date;

import retrofit.client.Response;

public class AccountFormFragment extends Fragment {

	/**
	 * Stays null until the user picks a zone in this view; at save time null means the stored
	 * user's zone is sent unchanged.
	 */
	private TimeZoneInfo		mTimezoneInfo;

	/**
	 * Seeded from the stored user and replaced by the date picker; null leaves the day, month and
	 * year of the update request null.
	 */
	private Date				mBirthDate;

	/**
	 * Started in onStart and stopped in onStop, which brackets the time in which the save request
	 * can be executed through it.
	 */
	private SpiceManager		mSpiceManager	= new SBSpiceManager();

	private EditText			mNameEdit;
	private EditText			mEmailEdit;
	private EditText			mUsernameEdit;
	private EditText			mGroupCodeEdit;
	private CheckBox			mReceiveEmailsCheck;
	private CheckBox			mReceiveNotificationsCheck;
	private TextView			mBirthdDateText;
	private TextView			mTimezoneText;
	private Loadable			mLoadable;

	public static AccountFormFragment newInstance() {
		return new AccountFormFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for onCreateOptionsMenu to be called, which is where the save action is added.
		setHasOptionsMenu(true);
		setRetainInstance(false);
	}

	@Override
	public void onStart() {
		super.onStart();
		mSpiceManager.start(getActivity());
	}

	@Override
	public void onStop() {
		mSpiceManager.shouldStop();
		super.onStop();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_account, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Switches between the progress and content layouts using the short system animation time,
		// and is handed to the save request through loadable().
		mLoadable =
			new Loadable(
				view.findViewById(R.id.progress_layout),
				view.findViewById(R.id.content_layout),
				getResources().getInteger(android.R.integer.config_shortAnimTime),
				false
			);
		mNameEdit = (EditText) view.findViewById(R.id.name_edit);

		mEmailEdit = (EditText) view.findViewById(R.id.email_edit);
		// Only the two fields validated on save get this watcher, each handed the same field whose
		// error the save sets.
		mEmailEdit.addTextChangedListener(new ErrorResetTextWatcher(mEmailEdit));

		mUsernameEdit = (EditText) view.findViewById(R.id.username_edit);
		mUsernameEdit.addTextChangedListener(new ErrorResetTextWatcher(mUsernameEdit));

		mGroupCodeEdit = (EditText) view.findViewById(R.id.group_code);

		mReceiveEmailsCheck = (CheckBox) view.findViewById(R.id.receive_emails_check);
		mReceiveNotificationsCheck = (CheckBox) view.findViewById(R.id.receive_notifications_check);

		mBirthdDateText = (TextView) view.findViewById(R.id.birthdate_text);

		mTimezoneText = (TextView) view.findViewById(R.id.timezone_text);

		// With no stored user the form stays empty and no birth date or zone is preset.
		final User user = SB.user();
		if (user != null) {
			mNameEdit.setText(user.fullName);
			mEmailEdit.setText(user.email);
			mUsernameEdit.setText(user.username);
			mGroupCodeEdit.setText(user.groupCode);
			mBirthDate = user.birthDate;
			if (mBirthDate != null) {
				// The text view is filled only when a date is known; otherwise it keeps its layout
				// text.
				mBirthdDateText.setText(DateFormat.STANDARD.format(mBirthDate));
			}
			mTimezoneText.setText(user.timeZone);
			mReceiveEmailsCheck.setChecked(user.receiveEmail);
			mReceiveNotificationsCheck.setChecked(user.receiveNotifications);
		}

		view.findViewById(R.id.birthdate_edit_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens on the current birth date, or on today when none is set.
				final Calendar cal = Calendar.getInstance();
				if (mBirthDate != null) {
					cal.setTime(mBirthDate);
				}
				else {
					cal.setTime(new Date());
				}
				final int month = cal.get(Calendar.MONTH);
				final int day = cal.get(Calendar.DAY_OF_MONTH);
				final int year = cal.get(Calendar.YEAR);
				
				DatePickerDialog dialog = new DatePickerDialog(
					getActivity(),
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							// The Date constructor takes years since 1900 and a zero-based month,
							// the same base the picker reports: year 1990, month index 2 and day
							// 15 give new Date(90, 2, 15).
							mBirthDate = new Date(year - 1900, monthOfYear, dayOfMonth);
							mBirthdDateText.setText(DateFormat.STANDARD.format(mBirthDate));
						}
					},
					year,
					month,
					day
				);
				dialog.show();
			}
		});

		view.findViewById(R.id.timezone_edit_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final TimeZonePickerDialog picker = new TimeZonePickerDialog();
				picker.setOnTimeZoneSetListener(new TimeZonePickerDialog.OnTimeZoneSetListener() {

					@Override
					public void onTimeZoneSet(TimeZoneInfo timeZoneInfo) {
						// The label shows the display name, but saving sends the value that
						// SB.TIMEZONES maps mTzId to.
						mTimezoneInfo = timeZoneInfo;
						mTimezoneText.setText(mTimezoneInfo.mDisplayName);
					}
				});
				picker.show(getFragmentManager(), "timezone_picker");
			}

		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.save, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case R.id.action_save:
				handled = true;
				// Errors from a previous attempt are cleared first so that only this attempt's
				// failures show.
				mEmailEdit.setError(null);
				mUsernameEdit.setError(null);
				
				final String email = mEmailEdit.getText().toString();
				final String username = mUsernameEdit.getText().toString();
				final String groupCode = mGroupCodeEdit.getText().toString();
				final String name = mNameEdit.getText().toString();
				final boolean receiveEmails = mReceiveEmailsCheck.isChecked();
				final boolean receiveNotifications = mReceiveNotificationsCheck.isChecked();
				
				final String timezone;
				if (mTimezoneInfo != null) {
					// A zone picked in this view takes priority and is looked up by its id;
					// otherwise the stored user's zone is kept.
					timezone = SB.TIMEZONES.get(mTimezoneInfo.mTzId);
				}
				else {
					timezone = SB.user() != null ? SB.user().timeZone : null;
				}
				
				Integer day = null, month = null, year = null;
				if (mBirthDate != null) {
					// Day, month and year are extracted with the DateFormat patterns; without a
					// date all three stay null.
					day = DateFormat.DAY.parseInt(mBirthDate);
					month = DateFormat.MONTH.parseInt(mBirthDate);
					year = DateFormat.YEAR.parseInt(mBirthDate);
				}
				
				boolean cancel = false;
				View focusView = null;
				// Both checks always run so that both fields can show errors, and focus goes to
				// the last failing one: with both fields empty, the username field gets focus.
				if (TextUtils.isEmpty(email)) {
					mEmailEdit.setError(getString(R.string.form_error_email_required));
					focusView = mEmailEdit;
					cancel = true;
				}
				if (TextUtils.isEmpty(username)) {
					mUsernameEdit.setError(getString(R.string.form_error_username_required));
					focusView = mUsernameEdit;
					cancel = true;
				}
				if (cancel) {
					focusView.requestFocus();
				}
				else {
					SB.hideKeyboard(getActivity());
					final String timezoneValue = timezone;
					final Date birthDateValue = mBirthDate;
					new UserAccountUpdateRequest(
						name,
						email,
						username,
						timezone,
						groupCode,
						receiveEmails,
						receiveNotifications,
						year,
						month,
						day
					)
					.loadable(mLoadable)
					.then(new SBRequest.Listener<Response>() {

						@Override
						public void onRequestSuccess(Response response) {
							// The birth date is taken when the request is sent, so the stored
							// value matches the one sent to the server.
							if (isResponseSuccess(response)) {
								// The local profile changes only when isResponseSuccess accepts
								// the response, so a rejected update leaves the stored values as
								// they were.
								SB.app().updateProfile(
									name,
									email,
									username,
									timezoneValue,
									groupCode,
									receiveEmails,
									receiveNotifications,
									birthDateValue
								);
							}
						}
					}).execute(mSpiceManager);
				}
				break;
			default:
				// Other items go to the superclass, and its result is returned.
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

}

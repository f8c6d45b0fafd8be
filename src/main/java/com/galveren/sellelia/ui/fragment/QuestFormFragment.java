/*
 * Shows a form that creates a new quest or edits the one passed to newInstance(Quest), which is
 * stored in the arguments and read back into mItem in onCreate. onViewCreated binds the widgets,
 * wires the slider labels and the switches that show or hide the schedule and reminder sections,
 * then fills the widgets from mItem when one is present. onSaveButtonClicked checks that the title
 * is not empty, then sends a create request when mItem is null or an update request otherwise. On
 * success it posts a QuestUpdateEvent on the SB bus, which QuestListFragment.onQuestUpdate
 * receives.
 */
package com.galveren.sellelia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBFormFragment;
import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.QuestCreateRequest;
import com.galveren.sellelia.network.request.QuestUpdateRequest;
import com.galveren.sellelia.view.ErrorResetTextWatcher;
import com.galveren.sellelia.view.ResilienceSpinner;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.client.Response;

public class QuestFormFragment extends SBFormFragment {
    /**
     * Bundle key for the Quest parcelable; newInstance(Quest) writes it and onCreate reads it
     * back.
     */
    private static final String ARG_ITEM = "item";

    /**
     * Schedule type strings: the recurring switch maps to one of them at save time, and loading
     * compares questSchedule.scheduleType against SCHEDULE_RECURRING.
     */
    private static final String SCHEDULE_ONE_TIME = "One Time";
    private static final String SCHEDULE_RECURRING = "Recurring";

    // form fields
    private EditText mTitleEdit;
    private EditText mDescriptionEdit;
    private ResilienceSpinner mResilienceSpinner;
    private SeekBar mInstancesSlider;
    private SeekBar mDurationSlider;
    private Switch mRecurringSwitch;
    private View mScheduleLayout;
    private Switch mRemindersSwitch;
    private CheckBox mReminderMondayCheckBox;
    private CheckBox mReminderTuesdayCheckBox;
    private CheckBox mReminderWednesdayCheckBox;
    private CheckBox mReminderThursdayCheckBox;
    private CheckBox mReminderFridayCheckBox;
    private CheckBox mReminderSaturdayCheckBox;
    private CheckBox mReminderSundayCheckBox;
    private View mRemindersLayout;

    /**
     * Null when creating a quest. In edit mode it holds the quest from the arguments, and the
     * update success listener writes the saved values back into this same object.
     */
    private Quest mItem;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static QuestFormFragment newInstance() {
        // No arguments are set, so mItem stays null and saving takes the create path.
        return new QuestFormFragment();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuestFormFragment.
     */
    public static QuestFormFragment newInstance(Quest item) {
        QuestFormFragment fragment = new QuestFormFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which Android needs to re-create the fragment; the Bundle set in
     * newInstance is restored with it.
     */
    public QuestFormFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only set when newInstance(Quest) supplied a quest; otherwise mItem stays null.
            mItem = getArguments().getParcelable(ARG_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quest_form, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitleEdit = (EditText) view.findViewById(R.id.edit_text_title);
        mTitleEdit.addTextChangedListener(new ErrorResetTextWatcher(mTitleEdit));
        mDescriptionEdit = (EditText) view.findViewById(R.id.edit_text_description);
        mResilienceSpinner = (ResilienceSpinner) view.findViewById(R.id.spinner_kind);

        // schedule
        final TextView dayText = (TextView) view.findViewById(R.id.recurring_days_text);
        mInstancesSlider = (SeekBar) view.findViewById(R.id.recurring_days);
        // The listener is registered before the model is loaded, so the setProgress call below
        // also refreshes this label when the progress value changes.
        mInstancesSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is zero-based but the label is one-based: progress 0 shows "1 TIME A
                // WEEK" and progress 2 shows "3 TIMES A WEEK". Save sends the raw progress, and
                // load sets it back unchanged.
                i = i + 1;
                dayText.setText(String.format("%d TIME%s A WEEK", i, i==1?"":"S"));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        final TextView weekText = (TextView) view.findViewById(R.id.recurring_weeks_text);
        mDurationSlider = (SeekBar) view.findViewById(R.id.recurring_weeks);
        mDurationSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same one-based label as above: progress 0 shows "FOR 1 WEEK" and progress 3
                // shows "FOR 4 WEEKS".
                i = i + 1;
                weekText.setText(String.format("FOR %d WEEK%s", i, i==1?"":"S"));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        mRecurringSwitch = (Switch) view.findViewById(R.id.recurring_switch);
        mScheduleLayout = (View) view.findViewById(R.id.recurring_layout);
        // GONE removes the schedule section from the layout, so the section takes no space while
        // the switch is off.
        mRecurringSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mScheduleLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // reminders
        mRemindersSwitch = (Switch) view.findViewById(R.id.reminders_switch);
        mRemindersLayout = (View) view.findViewById(R.id.reminders_layout);
        mRemindersSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRemindersLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mReminderMondayCheckBox = (CheckBox) view.findViewById(R.id.reminder_monday);
        mReminderTuesdayCheckBox = (CheckBox) view.findViewById(R.id.reminder_tuesday);
        mReminderWednesdayCheckBox = (CheckBox) view.findViewById(R.id.reminder_wednesday);
        mReminderThursdayCheckBox = (CheckBox) view.findViewById(R.id.reminder_thursday);
        mReminderFridayCheckBox = (CheckBox) view.findViewById(R.id.reminder_friday);
        mReminderSaturdayCheckBox = (CheckBox) view.findViewById(R.id.reminder_saturday);
        mReminderSundayCheckBox = (CheckBox) view.findViewById(R.id.reminder_sunday);

        // load the quest model if applicable
        if (mItem != null) {
            mTitleEdit.setText(mItem.name);
            mDescriptionEdit.setText(mItem.description);
            // Resilience category ids are one-based and spinner positions zero-based, so id 3
            // selects position 2; save adds the 1 back.
            mResilienceSpinner.setSelection((int) mItem.resilienceCategory.id - 1);
            // The switch is on only when the stored type equals SCHEDULE_RECURRING; any other
            // value leaves it off.
            mRecurringSwitch.setChecked(mItem.questSchedule.scheduleType.equals(SCHEDULE_RECURRING));
            mInstancesSlider.setProgress((int) mItem.questSchedule.instancesPerPeriod);
            mDurationSlider.setProgress((int) mItem.questSchedule.duration);
            mRemindersSwitch.setChecked(mItem.questSchedule.reminderOn);
            mReminderMondayCheckBox.setChecked(mItem.questSchedule.monday);
            mReminderTuesdayCheckBox.setChecked(mItem.questSchedule.tuesday);
            mReminderWednesdayCheckBox.setChecked(mItem.questSchedule.wednesday);
            mReminderThursdayCheckBox.setChecked(mItem.questSchedule.thursday);
            mReminderFridayCheckBox.setChecked(mItem.questSchedule.friday);
            mReminderSaturdayCheckBox.setChecked(mItem.questSchedule.saturday);
            mReminderSundayCheckBox.setChecked(mItem.questSchedule.sunday);
            // mImageView is inherited from SBFormFragment and shows the quest's existing medium
            // image.
            ImageLoader.getInstance().displayImage(mItem.mediumUrl, mImageView);
        }
    }

    /**
     * Validates the input, then sends a create or update request depending on whether mItem is
     * set.
     */
    @Override
    protected void onSaveButtonClicked() {
        // Reset errors.
        mTitleEdit.setError(null);

        // Store values at the time of the save attempt.
        String title = mTitleEdit.getText().toString();
        String description = mDescriptionEdit.getText().toString();
        // Converts the zero-based spinner position back to a one-based category id, e.g. position
        // 0 becomes id 1.
        int category = mResilienceSpinner.getSelectedItemPosition() + 1;
        final String recurring = mRecurringSwitch.isChecked() ? SCHEDULE_RECURRING : SCHEDULE_ONE_TIME;
        // Both sliders are read as raw zero-based progress, without the +1 that their labels show.
        int instances = mInstancesSlider.getProgress();
        int duraiton = mDurationSlider.getProgress();
        boolean reminders = mRemindersSwitch.isChecked();
        boolean reminderMonday = mReminderMondayCheckBox.isChecked();
        boolean reminderTuesday = mReminderTuesdayCheckBox.isChecked();
        boolean reminderWednesday = mReminderWednesdayCheckBox.isChecked();
        boolean reminderThursday = mReminderThursdayCheckBox.isChecked();
        boolean reminderFriday = mReminderFridayCheckBox.isChecked();
        boolean reminderSaturday = mReminderSaturdayCheckBox.isChecked();
        boolean reminderSunday = mReminderSundayCheckBox.isChecked();

        // Follows the cancel/focusView pattern so more checks could pick the first invalid field;
        // only the title is checked now.
        boolean cancel = false;
        View focusView = null;

        // TextUtils.isEmpty is true only for null or zero length, so a title made of spaces
        // passes.
        if (TextUtils.isEmpty(title)) {
            mTitleEdit.setError(getString(R.string.form_error_title));
            focusView = mTitleEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt save and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Hides the keyboard before the request starts, since the form is about to be
            // replaced.
            SB.hideKeyboard(getActivity());
            // Create path: the new quest comes back in the response, and the event carries it.
            if (mItem == null) {
                new QuestCreateRequest(title, description, category, recurring,
                        instances, duraiton, reminders, reminderMonday, reminderTuesday,
                        reminderWednesday, reminderThursday, reminderFriday, reminderSaturday,
                        reminderSunday, mImageFile)
                    .loadable(getLoadable())
                    .then(new SBRequest.Listener<Quest.Response>() {
                        @Override
                        public void onRequestSuccess(Quest.Response response) {
                            // A null response posts nothing, so the list is not updated and the
                            // form stays open.
                            if (response != null) {
                                SB.bus().post(new QuestUpdateEvent(response.quest));
                            }
                    }
                }).execute(getSpiceManager());
            } else {
                // Final copy of the schedule type for the update listener below.
                final String scheduleType = recurring;
                // Update path: the response body is not parsed, so on success the listener copies
                // the submitted values into mItem.
                new QuestUpdateRequest(mItem.id, title, description, category, recurring,
                        instances, duraiton, reminders, reminderMonday, reminderTuesday,
                        reminderWednesday, reminderThursday, reminderFriday, reminderSaturday,
                        reminderSunday, mImageFile)
                    .loadable(getLoadable())
                    .then(new SBRequest.Listener<Response>() {
                        @Override
                        public void onRequestSuccess(Response response) {
                            if (isResponseSuccess(response)) {
                                mItem.name = title;
                                mItem.description = description;
                                // Uses the same one-based offset as the spinner, indexing the
                                // cached reference list with category - 1.
                                mItem.resilienceCategory = SB.references().resilienceCategories.get(category - 1);
                                mItem.questSchedule.reminderOn = reminders;
                                mItem.questSchedule.scheduleType = scheduleType;
                                mItem.questSchedule.instancesPerPeriod = instances;
                                mItem.questSchedule.duration = duraiton;
                                mItem.questSchedule.monday = reminderMonday;
                                mItem.questSchedule.tuesday = reminderTuesday;
                                mItem.questSchedule.wednesday = reminderWednesday;
                                mItem.questSchedule.thursday = reminderThursday;
                                mItem.questSchedule.friday = reminderFriday;
                                mItem.questSchedule.saturday = reminderSaturday;
                                mItem.questSchedule.sunday = reminderSunday;
                                if (mImageFile != null) {
                                    mItem.thumbUrl = mItem.mediumUrl = "file://" + mImageFile.file().getAbsolutePath();
                                }
                                // Posts the same mItem instance that the list card holds, so the
                                // card's setQuest rebuilds it from the updated fields.
                                SB.bus().post(new QuestUpdateEvent(mItem));
                            }
                    }
                }).execute(getSpiceManager());
            }
        }
    }

    /**
     * Bus event for a created or updated quest; QuestListFragment.onQuestUpdate adds or updates a
     * card from it.
     */
    public static class QuestUpdateEvent {
        private Quest quest;

        public QuestUpdateEvent(Quest quest) {
            this.quest = quest;
        }

        public Quest getQuest() {
            return quest;
        }
    }
}

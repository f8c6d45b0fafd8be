/*
 * Creates a quest from a full set of form values. The values are held in fields until the request
 * runs, and then every field is passed, in constructor order, to createQuest, which returns the
 * parsed Quest.Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;

import retrofit.mime.TypedFile;

public final class QuestCreateRequest extends SBRequest<Quest.Response> {

    private String mTitle;
    private String mDescription;
    private int mCategory;
    /**
     * Kept as a string and forwarded untouched; no value is checked here.
     */
    private String mRecurring;
    private int mInstances;
    private int mDuration;
    /**
     * Master reminder flag. The seven day flags below are sent with it whatever its value, so
     * false here does not clear them.
     */
    private boolean mReminders;
    private boolean mReminderMonday;
    private boolean mReminderTuesday;
    private boolean mReminderWednesday;
    private boolean mReminderThursday;
    private boolean mReminderFriday;
    private boolean mReminderSaturday;
    private boolean mReminderSunday;
    private TypedFile mImage;

    /**
     * The parameters are positional and many share a type, so swapping two day flags, or the
     * instances and duration ints, still compiles and sends the wrong data.
     */
    public QuestCreateRequest(String title, String description, int category, String recurring,
                              int instances, int duration, boolean reminders,
                              boolean reminder_monday, boolean reminder_tuesday,
                              boolean reminder_wednesday, boolean reminder_thursday,
                              boolean reminder_friday, boolean reminder_saturday,
                              boolean reminder_sunday, TypedFile image) {
        super(Quest.Response.class);
        mTitle = title;
        mDescription = description;
        mCategory = category;
        mRecurring = recurring;
        mInstances = instances;
        mDuration = duration;
        mReminders = reminders;
        mReminderMonday = reminder_monday;
        mReminderTuesday = reminder_tuesday;
        mReminderWednesday = reminder_wednesday;
        mReminderThursday = reminder_thursday;
        mReminderFriday = reminder_friday;
        mReminderSaturday = reminder_saturday;
        mReminderSunday = reminder_sunday;
        mImage = image;
    }

    /**
     * The argument order must match createQuest's signature exactly, because the compiler cannot
     * tell adjacent booleans or ints apart.
     */
    @Override
    public Quest.Response loadDataFromNetwork() {
        return getService().createQuest(mTitle, mDescription, mCategory, mRecurring, mInstances,
                mDuration, mReminders, mReminderMonday, mReminderTuesday, mReminderWednesday,
                mReminderThursday, mReminderFriday, mReminderSaturday, mReminderSunday,
                mImage);
    }

}

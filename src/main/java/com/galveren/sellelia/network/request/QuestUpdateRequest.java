/*
 * Edits an existing quest. It captures the id plus the same form values used for quest creation,
 * then sends them all, in constructor order, to updateQuest and returns the raw Retrofit Response
 * rather than a parsed quest.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public final class QuestUpdateRequest extends SBRequest<Response> {

    /**
     * Only the id is final. It is boxed, so null is accepted and forwarded unchecked.
     */
    private final Long mId;
    private String mTitle;
    private String mDescription;
    private int mCategory;
    private String mRecurring;
    private int mInstances;
    private int mDuration;
    /**
     * Master reminder flag. The seven day flags are always sent with it, so turning reminders off
     * does not by itself reset them.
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
     * The id comes first, followed by parameters in QuestCreateRequest's order. Adjacent booleans
     * or ints can be swapped without a compile error.
     */
    public QuestUpdateRequest(Long id, String title, String description, int category,
                              String recurring, int instances, int duration, boolean reminders,
                              boolean reminder_monday, boolean reminder_tuesday,
                              boolean reminder_wednesday, boolean reminder_thursday,
                              boolean reminder_friday, boolean reminder_saturday,
                              boolean reminder_sunday, TypedFile image) {
        super(Response.class);
        mId = id;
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
     * Every field is passed on each call, so an update sends the complete quest, not only the
     * changed values.
     */
    @Override
    public Response loadDataFromNetwork() {
        return getService().updateQuest(mId, mTitle, mDescription, mCategory, mRecurring, mInstances,
                mDuration, mReminders, mReminderMonday, mReminderTuesday, mReminderWednesday,
                mReminderThursday, mReminderFriday, mReminderSaturday, mReminderSunday, mImage);
    }

}

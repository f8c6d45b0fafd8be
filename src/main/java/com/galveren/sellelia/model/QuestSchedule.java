/*
 * Holds how often a quest repeats and on which weekdays, filled from JSON by Gson and passed
 * between Android components as a Parcelable. The reminder switch and the seven day flags travel
 * as a single boolean array, so the index order in the constructor and in writeToParcel must stay
 * the same.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuestSchedule implements Parcelable {

    @SerializedName("schedule_type")
    public String scheduleType;

    @SerializedName("instances_per_period")
    public long instancesPerPeriod;

    public long duration;

    @SerializedName("reminder_on")
    public boolean reminderOn;

    public boolean monday;

    public boolean tuesday;

    public boolean wednesday;

    public boolean thursday;

    public boolean friday;

    public boolean saturday;

    public boolean sunday;

    public QuestSchedule(Parcel in) {
        scheduleType = in.readString();
        instancesPerPeriod = in.readLong();
        duration = in.readLong();
        // The array must have exactly as many entries as writeToParcel writes (eight), since
        // readBooleanArray rejects a length mismatch; index 0 is the reminder switch, and 1
        // through 7 run Monday to Sunday.
        boolean[] booleans = new boolean[8];
        in.readBooleanArray(booleans);
        reminderOn = booleans[0];
        monday = booleans[1];
        tuesday = booleans[2];
        wednesday = booleans[3];
        thursday = booleans[4];
        friday = booleans[5];
        saturday = booleans[6];
        sunday = booleans[7];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(scheduleType);
        out.writeLong(instancesPerPeriod);
        out.writeLong(duration);
        out.writeBooleanArray(new boolean[]{
                reminderOn, monday, tuesday, wednesday, thursday, friday, saturday, sunday
        });
    }

    public static final Creator<QuestSchedule> CREATOR = new Creator<QuestSchedule>() {
        @Override
        public QuestSchedule createFromParcel(Parcel in) {
            return new QuestSchedule(in);
        }

        @Override
        public QuestSchedule[] newArray(int size) {
            return new QuestSchedule[size];
        }
    };

}

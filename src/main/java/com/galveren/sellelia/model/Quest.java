/*
 * Carries one quest between the server's JSON and Android screens: Gson fills the public fields by
 * their serialized names, and the Parcelable methods pass a quest between components through a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * which is not their declaration order, so both sides must change together. The nested classes are
 * the shapes of response bodies around quests, including the awards returned when a quest is
 * completed or skipped.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Quest implements Parcelable {

    /**
     * Same text as the list field name in ListResponse.
     */
    public static final String KEY = "quests";

    public static final String SOURCE_HERO = "From Hero";

    public long id;
    public String name;
    public String description;
    @SerializedName("completion_status")
    public boolean completionStatus;
    @SerializedName("reminder_status")
    public String reminderStatus;
    @SerializedName("quest_status")
    public String questStatus;
    @SerializedName("completion_date")
    public Date completionDate;
    public String source;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("source_thumb_url")
    public String sourceThumbUrl;
    @SerializedName("medium_url")
    public String mediumUrl;
    @SerializedName("quest_actions")
    public List<Object> questActions = new ArrayList<>();
    @SerializedName("last_accomplished_at")
    public Date lastAccomplishedAt;
    public boolean active;
    @SerializedName("resilience_category")
    public Resilience.Category resilienceCategory;
    @SerializedName("quest_schedule")
    public QuestSchedule questSchedule;
    @SerializedName("inventory_questions")
    public List<Object> inventoryQuestions = new ArrayList<>();

    public Quest(Parcel in) {
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false, mirroring writeToParcel.
        completionStatus = (in.readInt() == 1);
        reminderStatus = in.readString();
        questStatus = in.readString();
        // lastAccomplishedAt comes before completionDate here and in writeToParcel; swapping just
        // one side would read each date into the other's field.
        lastAccomplishedAt = (Date) in.readSerializable();
        completionDate = (Date) in.readSerializable();
        source = in.readString();
        thumbUrl = in.readString();
        sourceThumbUrl = in.readString();
        mediumUrl = in.readString();
        // Nested parcelables need a class loader so the Parcel can find that class's CREATOR.
        questSchedule = in.readParcelable(QuestSchedule.class.getClassLoader());
        active = (in.readInt() == 1);
        resilienceCategory = in.readParcelable(Resilience.Category.class.getClassLoader());
        // readList appends into the lists created by the field initializers, which run before this
        // constructor body, so the lists are never null here.
        in.readList(inventoryQuestions, Object.class.getClassLoader());
        in.readList(questActions, Object.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(description);
        out.writeInt(completionStatus ? 1 : 0);
        out.writeString(reminderStatus);
        out.writeString(questStatus);
        out.writeSerializable(lastAccomplishedAt);
        out.writeSerializable(completionDate);
        out.writeString(source);
        out.writeString(thumbUrl);
        out.writeString(sourceThumbUrl);
        out.writeString(mediumUrl);
        out.writeParcelable(questSchedule, flags);
        out.writeInt(active ? 1 : 0);
        out.writeParcelable(resilienceCategory, flags);
        out.writeList(inventoryQuestions);
        out.writeList(questActions);
    }

    /**
     * The framework rebuilds quests from a Parcel through this static field, which hands off to
     * the Parcel constructor.
     */
    public static final Creator<Quest> CREATOR = new Creator<Quest>() {
        @Override
        public Quest createFromParcel(Parcel in) {
            return new Quest(in);
        }

        @Override
        public Quest[] newArray(int size) {
            return new Quest[size];
        }
    };

    public static class QuestActionsResponse {

    }

    public static class CompleteQuestResponse {

        public CompleteQuestAwards awards;

    }

    /**
     * Awards for completing a quest, adding the quest action it produced to the fields inherited
     * from Awards.
     */
    public static class CompleteQuestAwards extends Awards {

        @SerializedName("quest_action")
        public QuestAction questAction;
    }

    public static class QuestAction {

        @SerializedName("quest_date")
        public Date questDate;

        @SerializedName("completion_percentage")
        public long completionPercentage;

    }

    public static class SkipQuestResponse {

        public SkipQuestAwards awards;

    }

    private static class SkipQuestAwards extends Awards {

    }

    /**
     * Response bodies that hold a single quest under the key quest, or a list under the key
     * quests.
     */
    public class Response {
        public Quest quest;
    }

    public class ListResponse {
        public List<Quest> quests = new ArrayList<>();
    }

}

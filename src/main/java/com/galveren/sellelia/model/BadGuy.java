/*
 * Models a bad guy together with the JSON envelopes the server wraps around it. Gson fills the
 * public fields by their serialized names, and the Parcel methods carry the same fields between
 * screens. writeToParcel and the Parcel constructor must stay in step field by field, because a
 * Parcel is read back in the order it was written. A battle's result arrives as BattleAwards,
 * which adds the battle record to the Awards.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A bad guy as mapped from JSON by Gson, also passed to the form and the battle dialog as a
 * Parcelable.
 */
public class BadGuy implements Parcelable {

    /**
     * The same string as the JSON name of the list in ListResponse.
     */
    public static final String KEY = "bad_guys";

    public long id;
    public String name;
    public String description;
    @SerializedName("bad_guy_type")
    public long badGuyType;
    @SerializedName("difficulty_rating")
    public long difficultyRating;
    @SerializedName("win_count")
    public long winCount;
    @SerializedName("loss_count")
    public long lossCount;
    @SerializedName("last_battled_at")
    public Date lastBattledAt;
    @SerializedName("last_battle_outcome")
    public String lastBattleOutcome;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("medium_url")
    public String mediumUrl;
    @SerializedName("resilience_category")
    public Resilience.Category resilienceCategory;

    /**
     * The win/loss record, for example "3 wins, 1 loss".
     */
    public String getRecord() {
        // Only exactly 1 takes the singular, so winCount 1 and lossCount 0 give "1 win, 0 losses".
        return winCount + (winCount == 1 ? " win, " : " wins, ")
                + lossCount + (lossCount == 1 ? " loss" : " losses");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor below must read in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(badGuyType);
        dest.writeLong(difficultyRating);
        dest.writeLong(winCount);
        dest.writeLong(lossCount);
        // Date is not Parcelable, so it travels as a Serializable and is cast back to Date in the
        // constructor.
        dest.writeSerializable(lastBattledAt);
        dest.writeString(lastBattleOutcome);
        dest.writeString(thumbUrl);
        dest.writeString(mediumUrl);
        // Written with the caller's flags and read back at the end of the constructor, in the same
        // slot.
        dest.writeParcelable(resilienceCategory, flags);
    }

    public static final Creator<BadGuy> CREATOR = new Creator<BadGuy>() {
        @Override
        public BadGuy createFromParcel(Parcel in) {
            return new BadGuy(in);
        }

        @Override
        public BadGuy[] newArray(int size) {
            return new BadGuy[size];
        }
    };

    /**
     * Reads in writeToParcel's order; a new field must go in at the same position in both methods,
     * or every field after it reads the wrong bytes.
     */
    public BadGuy(Parcel in) {
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        badGuyType = in.readLong();
        difficultyRating = in.readLong();
        winCount = in.readLong();
        lossCount = in.readLong();
        lastBattledAt = (Date) in.readSerializable();
        lastBattleOutcome = in.readString();
        thumbUrl = in.readString();
        mediumUrl = in.readString();
        // Category's own class loader is passed so the Parcel can find and create the Category
        // class while reading.
        resilienceCategory = in.readParcelable(Resilience.Category.class.getClassLoader());
    }

    public static class Response {
        @SerializedName("bad_guy")
        public BadGuy badGuy;
    }

    public static class ListResponse {
        /**
         * Starts empty, so it stays an empty list rather than null when the JSON has no bad_guys
         * key, since Gson builds this class through its no-argument constructor.
         */
        @SerializedName("bad_guys")
        public List<BadGuy> badGuys = new ArrayList<>();
    }

    /**
     * One battle as the server records it, with the bad guy's totals after it.
     */
    public static class Battle {
        @SerializedName("created_at")
        public Date createdAt;
        @SerializedName("battle_outcome")
        public String battleOutcome;
        @SerializedName("win_count")
        public long winCount;
        @SerializedName("loss_count")
        public long lossCount;
    }

    /**
     * Extends the shared award data with the battle that earned it.
     */
    public static class BattleAwards extends Awards {
        public Battle battle;
    }

    public static class BattleResponse {
        public BattleAwards awards;
    }
}

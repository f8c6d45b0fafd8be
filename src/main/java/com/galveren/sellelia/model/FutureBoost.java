/*
 * Describes a scheduled future boost with its dates and image URLs, read by Gson and carried
 * through Android Parcels. The write and read methods share one field order. Response,
 * ListResponse and AccomplishResponse wrap the JSON shapes for one boost, for a list, and for an
 * accomplish result whose awards add the boost to the inherited Awards fields.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FutureBoost implements Parcelable {
    public static final String KEY = "future_boosts";

    /**
     * A boxed Long, so writeToParcel unboxes it through writeLong and readFromParcel boxes the
     * read value again.
     */
    public Long id;
    public String name;
    @SerializedName("accomplish_date")
    public Date accomplishDate;
    @SerializedName("scheduled_date")
    public Date scheduledDate;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("medium_url")
    public String mediumUrl;

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, both dates, then both URLs; readFromParcel must read in exactly this
        // order.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeSerializable(accomplishDate);
        dest.writeSerializable(scheduledDate);
        dest.writeString(thumbUrl);
        dest.writeString(mediumUrl);
    }

    public static final Creator<FutureBoost> CREATOR = new
            Creator<FutureBoost>() {
                public FutureBoost createFromParcel(Parcel in) {
                    return new FutureBoost().readFromParcel(in);
                }

                public FutureBoost[] newArray(int size) {
                    return new FutureBoost[size];
                }
            };

    private FutureBoost readFromParcel (Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.accomplishDate = (Date) in.readSerializable();
        this.scheduledDate = (Date) in.readSerializable();
        this.thumbUrl = in.readString();
        this.mediumUrl = in.readString();

        return this;
    }

    public static class Response {
        @SerializedName("future_boost")
        public FutureBoost futureBoost;
    }

    public static class ListResponse {
        @SerializedName("future_boosts")
        public List<FutureBoost> futureBoosts = new ArrayList<>();
    }

    public class AccomplishAwards extends Awards {
        @SerializedName("future_boost")
        public FutureBoost futureBoost;
    }

    public class AccomplishResponse {
        public AccomplishAwards awards;
    }
}

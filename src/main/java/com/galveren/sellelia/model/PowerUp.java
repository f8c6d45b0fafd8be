package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PowerUp implements Parcelable {
    public static final String KEY = "power_ups";

    public long id;
    public String name;
    public String description;
    public String source;
    @SerializedName("source_thumb_url")
    public String sourceThumbUrl;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("medium_url")
    public String mediumUrl;
    @SerializedName("created_at")
    public Date createdAt;
    @SerializedName("activation_count")
    public long activationCount;
    @SerializedName("last_activated_at")
    public Date lastActivatedAt;
    @SerializedName("resilience_category")
    public Resilience.Category resilienceCategory;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, five strings, the created date, the count,
        // the last activated date, then the category.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.source);
        dest.writeString(this.sourceThumbUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.mediumUrl);
        dest.writeSerializable(this.createdAt);
        dest.writeLong(this.activationCount);
        dest.writeSerializable(this.lastActivatedAt);
        dest.writeParcelable(this.resilienceCategory, flags);
    }

    public static final Creator<PowerUp> CREATOR = new
            Creator<PowerUp>() {
                public PowerUp createFromParcel(Parcel in) {
                    return new PowerUp(in);
                }

                public PowerUp[] newArray(int size) {
                    return new PowerUp[size];
                }
            };

    public PowerUp (Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.source = in.readString();
        this.sourceThumbUrl = in.readString();
        this.thumbUrl = in.readString();
        this.mediumUrl = in.readString();
        this.createdAt = (Date) in.readSerializable();
        this.activationCount = in.readLong();
        this.lastActivatedAt = (Date) in.readSerializable();
        // Passes the category's class loader so the Parcel can find the nested Parcelable's
        // CREATOR; a category written as null reads back as null.
        this.resilienceCategory = in.readParcelable(Resilience.Category.class.getClassLoader());
    }

    public static class Response {
        @SerializedName("power_up")
        public PowerUp powerUp;
    }

    public static class ListResponse {
        @SerializedName("power_ups")
        public List<PowerUp> powerUps = new ArrayList<>();
    }

    /**
     * Maps one activation record, its id and creation time, as it comes inside the activation
     * awards.
     */
    public static class Activation {
        @SerializedName("created_at")
        public Date createdAt;
        public long id;
    }

    public static class ActivationAwards extends Awards {
        public PowerUp.Activation activation;
    }

    public static class ActivationResponse {
        public PowerUp.ActivationAwards awards;
    }
}

/*
 * Holds a user's account fields together with their hero, filled by Gson and carried through
 * Android Parcels. The hero is parcelled as a nested Parcelable, so writing a Profile also writes
 * the hero's scores, levels, enemy and epic win. writeToParcel and readFromParcel share one fixed
 * field order. Response unwraps a JSON body whose object sits under the user key.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Profile implements Parcelable, Serializable {
    public long id;
    public String username;
    @SerializedName("full_name")
    public String fullName;
    public String email;
    @SerializedName("birth_date")
    public Date birthDate;
    @SerializedName("receive_email")
    public boolean receiveEmail;
    @SerializedName("receive_notifications")
    public boolean receiveNotifications;
    @SerializedName("group_code")
    public String groupCode;
    @SerializedName("time_zone")
    public String timeZone;
    public Hero hero;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.username);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeSerializable(this.birthDate);
        // Both flags go as ints, 1 for true, and read back as true only for 1.
        dest.writeInt(this.receiveEmail ? 1 : 0);
        dest.writeInt(this.receiveNotifications ? 1 : 0);
        dest.writeString(this.groupCode);
        dest.writeString(this.timeZone);
        dest.writeParcelable(this.hero, flags);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile().readFromParcel(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Being protected, it is visible to subclasses; returning this lets CREATOR build and fill a
     * Profile in one expression.
     */
    protected Profile readFromParcel (Parcel in) {
        this.id = in.readLong();
        this.username = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
        this.birthDate = (Date) in.readSerializable();
        this.receiveEmail = (in.readInt() == 1);
        this.receiveNotifications = (in.readInt() == 1);
        this.groupCode = in.readString();
        this.timeZone = in.readString();
        // Hero's class loader lets the Parcel find Hero.CREATOR; a hero written as null reads back
        // as null.
        this.hero = in.readParcelable(Hero.class.getClassLoader());

        return this;
    }

    public static class Response {
        public Profile user;
    }
}

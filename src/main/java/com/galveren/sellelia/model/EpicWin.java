/*
 * Represents an epic win with its active and accomplished flags and completion time, filled by
 * Gson and carried through Android Parcels. writeToParcel and readFromParcel share one fixed field
 * order. The nested Response unwraps a JSON body whose object sits under the epic_win key.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class EpicWin implements Parcelable, Serializable {
    public long id;
    public String name;
    public boolean active;
    public boolean accomplished;
    @SerializedName("accomplished_at")
    public Date accomplishedAt;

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
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // Both flags go as ints, active before accomplished, and readFromParcel reads them back as
        // true only for 1.
        dest.writeInt(this.active ? 1 : 0);
        dest.writeInt(this.accomplished ? 1 : 0);
        // The date travels as a serialized object and is cast back to Date on read.
        dest.writeSerializable(this.accomplishedAt);
    }

    public static final Creator<EpicWin> CREATOR = new
            Creator<EpicWin>() {
                public EpicWin createFromParcel(Parcel in) {
                    return new EpicWin().readFromParcel(in);
                }

                public EpicWin[] newArray(int size) {
                    return new EpicWin[size];
                }
            };

    private EpicWin readFromParcel (Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.active = (in.readInt() == 1);
        this.accomplished = (in.readInt() == 1);
        this.accomplishedAt = (Date) in.readSerializable();

        return this;
    }

    public static class Response {
        @SerializedName("epic_win")
        public EpicWin epicWin;
    }
}

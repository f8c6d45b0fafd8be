/*
 * Holds an enemy record that Gson fills from JSON and Android passes between components as a
 * Parcel. Identity is the numeric id alone: equals and hashCode both ignore the name, so list
 * lookups such as contains find an enemy by id. The category number, counted from 1, selects an
 * entry in a shared list of resilience categories.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galveren.sellelia.SB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Enemy implements Parcelable, Serializable {
    public long id;
    public String name;
    @SerializedName("is_public")
    public boolean isPublic;
    public long category;

    public Resilience.Category getResilienceCategory() {
        // Subtracts 1 because category counts from 1: category 1 gives index 0, category 2 gives
        // index 1.
        return SB.app().getReferences().resilienceCategories.get((int) (category - 1));
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Enemy && ((Enemy) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does, so equal ids always
        // give equal hashes.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match readFromParcel exactly; the boolean travels as an int, 1 for
        // true.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.isPublic ? 1 : 0);
        dest.writeLong(this.category);
    }

    public static final Creator<Enemy> CREATOR = new
            Creator<Enemy>() {
                public Enemy createFromParcel(Parcel in) {
                    return new Enemy().readFromParcel(in);
                }

                public Enemy[] newArray(int size) {
                    return new Enemy[size];
                }
            };

    private Enemy readFromParcel (Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.isPublic = (in.readInt() == 1);
        this.category = in.readLong();

        return this;
    }
}

/*
 * Represents an invitation between users with its status text, invitee, code, message and sender,
 * filled by Gson and carried through Android Parcels. The status stays a raw string, and
 * statusType converts it to the Status enum on each call. isSentByUser compares the stored userId
 * with the current user's id. ListResponse holds the received and sent lists from one JSON body
 * and can merge them.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galveren.sellelia.SB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Invitation implements Parcelable, Serializable {
    public static final String KEY = "invitations";

    /**
     * Builds an Invitation through readFromParcel, which reads the fields in writeToParcel's
     * order.
     */
    public static Creator<Invitation> CREATOR = new Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel in) {
            return new Invitation().readFromParcel(in);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };

    public long id;
    public String status;
    @SerializedName("invitee_email")
    public String inviteeEmail;
    @SerializedName("invite_code")
    public String inviteCode;
    @SerializedName("user_id")
    public long userId;
    public String message;
    @SerializedName("created_at")
    public Date createdAt;
    public String from;

    /**
     * Parses again on every call, so status must name a Status constant regardless of case.
     */
    public Status statusType() {
        return Status.from(status);
    }

    public enum Status {
        PENDING,
        ACCEPTED,
        CANCELLED;

        private String value;

        Status() {
            // Holds the lower-case form of the constant name, for example PENDING gives pending.
            value = name().toLowerCase();
        }

        public static Status from(String val) {
            // Upper-cases with Locale.ROOT so the device locale cannot change the letters;
            // accepted becomes ACCEPTED. A null value, or one that matches no constant, throws
            // instead of returning.
            return Status.valueOf(Status.class, val.toUpperCase(Locale.ROOT));
        }
    }

    public boolean isSentByUser() {
        // False when there is no current user; otherwise true only when that user's id equals
        // userId.
        User user = SB.user();
        return user != null && user.id == userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.status);
        dest.writeString(this.inviteeEmail);
        dest.writeString(this.inviteCode);
        dest.writeLong(this.userId);
        dest.writeString(this.message);
        dest.writeSerializable(this.createdAt);
        dest.writeString(this.from);
    }

    private Invitation readFromParcel (Parcel in) {
        this.id = in.readLong();
        this.status = in.readString();
        this.inviteeEmail = in.readString();
        this.inviteCode = in.readString();
        this.userId = in.readLong();
        this.message = in.readString();
        this.createdAt = (Date) in.readSerializable();
        this.from = in.readString();

        return this;
    }

    public static class Response {
        public Invitation invitation;
    }

    public static class ListResponse {
        public List<Invitation> received = new ArrayList<>();
        public List<Invitation> sent = new ArrayList<>();

        /**
         * Returns a new list, received first and then sent; both source lists stay as they were.
         */
        public List<Invitation> getAll() {
            List<Invitation> invitationList = new ArrayList<>();
            invitationList.addAll(received);
            invitationList.addAll(sent);
            return invitationList;
        }
    }
}

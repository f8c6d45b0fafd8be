/*
 * Maps an alliance entry through Gson, pairing an Ally with a mission, a check-in count and the
 * last check-in date, and makes it Parcelable. Nested classes wrap responses: a single alliance,
 * lists of alliances and suggestions with invitations, and check-in awards that extend Awards with
 * the check-in record.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration","MismatchedReadAndWriteOfArray"})
public class Alliance implements Parcelable {
	public static Parcelable.Creator<Alliance> CREATOR = new Parcelable.Creator<Alliance>() {
		public Alliance createFromParcel(Parcel in) {
			return new Alliance().readFromParcel(in);
		}

		public Alliance[] newArray(int size) {
			return new Alliance[size];
		}
	};

	public static class CheckInResponse {
		public CheckInAwards awards;
	}

	public static class CheckInAwards extends Awards {
		@SerializedName("check_in")
		public CheckIn checkIn;
	}

	public static class CheckIn {
		@SerializedName("check_in_date")
		public Date checkInDate;

		public long id;
	}

	public static final String KEY = "allies";

	@SerializedName("check_in_count")
	public long   checkInCount;

	@SerializedName("last_check_in")
	public Date   lastCheckIn;

	public Ally   ally;

	public String mission;

	public long   id;

	// Shows the ally's name, so ally must be set.
	@Override
	public String toString() {
		return ally.displayName;
	}

	@Override public int describeContents() {
		return 0;
	}

	// Order is id, check-in count, ally, last check-in, mission; readFromParcel reads in exactly
	// that order, so both must change together.
	@Override public void writeToParcel(Parcel p, int i) {
		p.writeLong(id);
		p.writeLong(checkInCount);
		p.writeParcelable(ally, i);
		p.writeSerializable(lastCheckIn);
		p.writeString(mission.toString());
	}

	private Alliance readFromParcel(Parcel p) {
		id = p.readLong();
		checkInCount = p.readLong();
		ally = p.readParcelable(Ally.class.getClassLoader());
		lastCheckIn = (Date) p.readSerializable();
		mission = p.readString();
		return this;
	}

	public static class Response {
		public Alliance alliance;
	}

	public static class ListResponse {
		/**
		 * The lists start empty, so keys missing from the JSON leave empty lists rather than null.
		 */
		public List<Alliance>    alliances = new ArrayList<>();

		public List<Suggestion> suggestions = new ArrayList<>();

		public Invitation.ListResponse invitations;
	}
}

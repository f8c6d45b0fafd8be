/*
 * Maps an ally's profile JSON through Gson and can travel either as a Parcelable or through Java
 * serialization.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration"})
public class Ally implements Parcelable, Serializable {
	public Long id;

	@SerializedName("display_name")
	public String displayName;

	@SerializedName("secret_identity")
	public String secretIdentity;

	@SerializedName("user_id")
	public Long userId;

	@SerializedName("avatar_thumb")
	public String avatarThumb;

	@SerializedName("avatar_medium")
	public String avatarMedium;

	// Returns the display name, which Alliance.toString also shows.
	@Override public String toString() {
		return displayName;
	}

	public static final Parcelable.Creator<Ally> CREATOR = new Parcelable.Creator<Ally>() {
		@Override
		public Ally createFromParcel(Parcel in) {
			return new Ally().readFromParcel(in);
		}

		@Override public Ally[] newArray(int size) {
			return new Ally[size];
		}
	};

	@Override public int describeContents() {
		return 0;
	}

	// writeLong unboxes id and userId, so both must be set before parcelling; the field order must
	// match readFromParcel.
	@Override public void writeToParcel(Parcel out, int flags) {
		out.writeLong(id);
		out.writeString(displayName);
		out.writeString(secretIdentity);
		out.writeLong(userId);
		out.writeString(avatarThumb);
		out.writeString(avatarMedium);
	}

	// Reads in the write order: id, display name, secret identity, user id, thumb, medium.
	private Ally readFromParcel(Parcel in) {
		this.id = in.readLong();
		this.displayName = in.readString();
		this.secretIdentity = in.readString();
		this.userId = in.readLong();
		this.avatarThumb = in.readString();
		this.avatarMedium = in.readString();

		return this;
	}
}

/*
 * Maps feed activity JSON through Gson and carries it between Android components as a Parcelable.
 * An Activity holds an Actor and a Details object, and Details holds Likes and a list of Comment
 * entries whose own Details repeat the same shape. Each Parcelable class writes its fields in a
 * fixed order, and a private readFromParcel reads them back in that order into a fresh instance
 * made by its CREATOR. The helper methods derive like and comment counts, whether a user is the
 * actor, and display strings that switch to second or first person for the actor.
 */
package com.galveren.sellelia.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Activity implements Parcelable {
	@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal", "MismatchedReadAndWriteOfArray"})
	public static class Response {
		public Activity activity;
	}

	@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal", "MismatchedReadAndWriteOfArray"})
	public static class CreateResponse extends Activity {
		@SerializedName("display_resilience_score")
		public Object        displayResilienceScore;
		public Actor         target;
		public boolean       hidden;
		@SerializedName("_id")
		public String        _id;

		@SerializedName("referenced_user_ids")
		public List<Long> referencedUserIds = new ArrayList<>();

		public Date          updated;
		@SerializedName("object_display_name")
		public Object        objectDisplayName;

		// Returns the JSON "_id" value instead of the inherited id.
		@Override public String getId() {
			return _id;
		}
	}

	public static Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
		public Activity createFromParcel(Parcel in) {
			return new Activity().readFromParcel(in);
		}

		public Activity[] newArray(int size) {
			return new Activity[size];
		}
	};

	public static class Details implements Parcelable {
		/**
		 * Kept as a JsonPrimitive so Gson accepts it whether the JSON holds a number or a string.
		 */
		public JsonPrimitive id;

		public String        content;

		public String        kind;

		public Likes         likes;

		public List<Comment> comments = new ArrayList<>();

		@SerializedName("content_html")
		public String        contentHtml;

		@SerializedName("_id")
		public String _id;

		public static Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
			public Details createFromParcel(Parcel in) {
				return new Details().readFromParcel(in);
			}

			public Details[] newArray(int size) {
				return new Details[size];
			}
		};

		@Override public int describeContents() {
			return 0;
		}

		@Override public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(content);
			dest.writeString(kind);
			dest.writeParcelable(likes, flags);
			// id goes through its plain string value. A number 5 is written as "5" and comes back as
			// the string primitive "5".
			dest.writeString(id == null ? null : id.getAsString());
			dest.writeString(_id);
			dest.writeString(contentHtml);
			dest.writeList(comments);
		}

		/**
		 * Reads in exactly the order writeToParcel writes: content, kind, likes, id, _id, HTML,
		 * comments.
		 */
		private Details readFromParcel(Parcel in) {
			content = in.readString();
			kind = in.readString();
			likes = in.readParcelable(Likes.class.getClassLoader());
			final String idText = in.readString();
			id = idText == null ? null : new JsonPrimitive(idText);
			_id = in.readString();
			contentHtml = in.readString();
			// readList appends to comments, which a fresh Details starts empty, so the list holds
			// only the parcelled entries.
			in.readList(comments, Comment.class.getClassLoader());
			return this;
		}

		@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal", "MismatchedReadAndWriteOfArray"})
		public static class Comment implements Parcelable {
			@SerializedName("object")
			public Details  details;

			public Date     published;

			public String   url;

			public String   verb;

			public Actor    actor;

			@SerializedName("object_display_name")
			public Object   objectDisplayName;

			public static Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
				public Comment createFromParcel(Parcel in) {
					return new Comment().readFromParcel(in);
				}

				public Comment[] newArray(int size) {
					return new Comment[size];
				}
			};

			// Shows the comment text from its details.
			@Override public String toString() {
				return details.content;
			}

			@Override public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeParcelable(details, flags);
				dest.writeSerializable(published);
				// objectDisplayName is written as its toString, with null written as "", and is
				// read back as a String, so a null value returns as "".
				dest.writeString(objectDisplayName == null ? "" : objectDisplayName.toString());
				dest.writeParcelable(actor, flags);
				dest.writeString(url);
				dest.writeString(verb);
			}

			private Comment readFromParcel(Parcel in) {
				details = in.readParcelable(Details.class.getClassLoader());
				published = (Date) in.readSerializable();
				objectDisplayName = in.readString();
				actor = in.readParcelable(Actor.class.getClassLoader());
				url = in.readString();
				verb = in.readString();
				return this;
			}

			// False when any level from details down to the id list is missing; true only if the
			// user's id is in the list.
			public boolean isLiked(User user) {
				return details != null && details.likes != null && details.likes.userIds !=
						null && details.likes.userIds.contains(user.id);
			}

			public long getTotalLikes() {
				return details != null && details.likes != null ? details.likes.totalItems : 0;
			}
		}

		public static class Likes implements Parcelable {
			@SerializedName("_id")
			public String     id;

			@SerializedName("self_link")
			public Object     selfLink;

			@SerializedName("total_items")
			public Long       totalItems;

			@SerializedName("user_ids")
			public List<Long> userIds = new ArrayList<>();

			public static Parcelable.Creator<Likes> CREATOR = new Parcelable.Creator<Likes>() {
				public Likes createFromParcel(Parcel in) {
					return new Likes().readFromParcel(in);
				}

				public Likes[] newArray(int size) {
					return new Likes[size];
				}
			};

			@Override public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(id);
				dest.writeLong(totalItems);
				dest.writeList(userIds);
			}

			private Likes readFromParcel(Parcel in) {
				id = in.readString();
				totalItems = in.readLong();
				// The entries are boxed Longs, which need no app class loader, hence null.
				in.readList(userIds, null);
				return this;
			}
		}
	}

	public String id;

	public Date          published;

	public Integer       index;

	public String        title;

	public String        url;

	public Actor         actor;

	@SerializedName("object")
	public Details       details;

	public String        verb;

	/**
	 * Author of an activity or comment; userId is what isActor compares first.
	 */
	public static class Actor implements Parcelable {
		@SerializedName("_id")
		public String id;

		@SerializedName("display_name")
		public String displayName;

		public String image;

		public String url;

		@SerializedName("user_id")
		public long   userId;

		public static Parcelable.Creator<Actor> CREATOR = new Parcelable.Creator<Actor>() {
			public Actor createFromParcel(Parcel in) {
				return new Actor().readFromParcel(in);
			}

			public Actor[] newArray(int size) {
				return new Actor[size];
			}
		};

		@Override public String toString() {
			return displayName;
		};

		@Override public int describeContents() {
			return 0;
		}

		/**
		 * Order is id, display name, image, url, user id; readFromParcel reads them back the same
		 * way.
		 */
		@Override public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(displayName);
			dest.writeString(image);
			dest.writeString(url);
			dest.writeLong(userId);
		}

		private Actor readFromParcel(Parcel in) {
			id = in.readString();
			displayName = in.readString();
			image = in.readString();
			url = in.readString();
			userId = in.readLong();
			return this;
		}
	}

	@Override public String toString() {
		return title;
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Order is id, published, index, title, url, actor, verb, details, and readFromParcel mirrors
	 * it. writeInt unboxes index, so it must be set.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeSerializable(published);
		dest.writeInt(index);
		dest.writeString(title);
		dest.writeString(url);
		dest.writeParcelable(actor, flags);
		dest.writeString(verb);
		dest.writeParcelable(details, flags);
	}

	private Activity readFromParcel(Parcel in) {
		id = in.readString();
		published = (Date) in.readSerializable();
		index = in.readInt();
		title = in.readString();
		url = in.readString();
		actor = in.readParcelable(Actor.class.getClassLoader());
		verb = in.readString();
		details = in.readParcelable(Details.class.getClassLoader());
		return this;
	}

	public boolean isLiked(User user) {
		return details != null && details.likes != null && details.likes.userIds != null &&
				details.likes.userIds.contains(user.id);
	}

	/**
	 * Matches by user id first, then by comparing the actor's display name with the user's
	 * toString.
	 */
	public boolean isActor(User user) {
		return actor != null && (actor.userId == user.id || actor.displayName.equals(user
				.toString()));
	}

	/**
	 * Counts the comments list; 0 when details or its list is missing.
	 */
	public int getTotalComments() {
		return details != null && details.comments != null ? details.comments.size() : 0;
	}

	public long getTotalLikes() {
		return details != null && details.likes != null ? details.likes.totalItems : 0;
	}

	/**
	 * Requires details to be set; an entry without a kind counts as a post.
	 */
	public boolean isPost() {
		return details.kind == null;
	}

	public String getShareable(User user) {
		String shareable = getTitle(user);
		if (isActor(SB.user())) {
			shareable = shareable.replace("You", "I")
								 .replace("their", "my")
								 .replace("your", "my");
		}
		return shareable;
	}

	/**
	 * An empty title with details present falls back to the actor's name and the content, so actor
	 * X with content Hi gives X posted "Hi". For the actor, their name becomes "You" and "their"
	 * becomes "your".
	 */
	public String getTitle(User user) {
		String title = this.title;
		if (TextUtils.isEmpty(this.title) && details != null) {
			title = String.format("%s posted \"%s\"", actor.displayName, details.content);
		}

		if (isActor(user)) {
			title = title.replace(SB.user().toString(), "You").replace("their", "your");
		}

		return title;
	}

	public String getThumnail() {
		return actor != null ? actor.image : "drawable://" + R.drawable.default_avatar;
	}

	/**
	 * 3 likes and 2 comments give "3 Likes / 2 Comments".
	 */
	public String getDescription() {
		return String.format("%d Likes / %d Comments", getTotalLikes(), getTotalComments());
	}

	/**
	 * CreateResponse overrides this to return _id.
	 */
	public String getId() {
		return id;
	}
}

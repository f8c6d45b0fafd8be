/*
 * Models a named resilience entity and its variants: Category adds a position, Score adds current
 * and peak scores, and Levels and Level record level history. Each Parcelable type writes its
 * fields in a fixed order and reads them back in the same order through a readFromParcel method
 * that returns the object, so CREATOR can build and fill it in one expression. Category and Score
 * call the parent's read and write first, so the base id and name lead in the Parcel. Scores and
 * its nested classes are plain JSON shapes with no Parcel support.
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

public class Resilience implements Parcelable, Serializable {

    public long id;
    public String name;

    public Integer getColor() {
        // Ids start at 1 while the index starts at 0, so id 1 reads entry 0; -1 is passed as the
        // default.
        return SB.RESILIENCE_CATEGORY_COLORS.getResourceId((int) (id - 1), -1);
    }

    public Integer getIcon() {
        return SB.RESILIENCE_CATEGORY_ICONS.getResourceId((int) (id - 1), -1);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores id and subclass and compares names only, so a Category and a Score with
        // the same name are equal; hashCode follows name to stay consistent with it.
        return (o instanceof Resilience
                && ((Resilience) o).name.equals(this.name));
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Protected and returning this, so subclasses can override it with their own return type and
     * extend the read after the base fields.
     */
    protected Resilience readFromParcel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
    }

    public static final Creator<Resilience> CREATOR = new Creator<Resilience>() {
        @Override
        public Resilience createFromParcel(Parcel in) {
            return new Resilience().readFromParcel(in);
        }

        @Override
        public Resilience[] newArray(int size) {
            return new Resilience[size];
        }
    };

    public static class Levels implements Parcelable, Serializable {

        public List<Level> levels = new ArrayList<>();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeList(levels);
        }

        private Levels readFromParcel(Parcel in) {
            // Appends into the existing empty list, using Level's class loader to find its
            // CREATOR.
            in.readList(levels, Level.class.getClassLoader());
            return this;
        }

        public static final Creator<Levels> CREATOR = new Creator<Levels>() {

            @Override
            public Levels createFromParcel(Parcel in) {
                return new Levels().readFromParcel(in);
            }

            @Override
            public Levels[] newArray(int size) {
                return new Levels[size];
            }

        };

        /**
         * Treats the last entry as the current level, so the list must keep the newest level last;
         * an empty list throws IndexOutOfBoundsException.
         */
        public long getCurrentLevel() {
            //noinspection ConstantConditions
            return levels.get(levels.size() - 1).levelNumber;
        }

    }

    public static class Level implements Parcelable, Serializable {

        @SerializedName("level_number")
        public long levelNumber;

        @SerializedName("leveled_up_at")
        public Date leveledUpAt;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(levelNumber);
            parcel.writeSerializable(leveledUpAt);
        }

        private Level readFromParcel(Parcel in) {
            levelNumber = in.readLong();
            leveledUpAt = (Date) in.readSerializable();
            return this;
        }

        public static final Creator<Level> CREATOR = new Creator<Level>() {
            @Override
            public Level createFromParcel(Parcel in) {
                return new Level().readFromParcel(in);
            }

            @Override
            public Level[] newArray(int size) {
                return new Level[size];
            }
        };

    }

    public static class Category extends Resilience {

        /**
         * Boxed, but writeToParcel unboxes it for writeLong, so it must be set before a category
         * is parceled.
         */
        public Long position;

        @Override
        protected Category readFromParcel(Parcel in) {
            super.readFromParcel(in);
            position = in.readLong();
            return this;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(position);
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category().readFromParcel(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }

    public static class Score extends Resilience {

        @SerializedName("current_score")
        public Long currentScore;

        @SerializedName("peak_score")
        public Long peakScore;

        @Override
        protected Score readFromParcel(Parcel in) {
            super.readFromParcel(in);
            // After the base fields the read order is current score then peak score, matching
            // writeToParcel.
            currentScore = in.readLong();
            peakScore = in.readLong();
            return this;
        }

        @Override
        public String toString() {
            // Formats as name, current and peak, for example "X: 5|12" for current 5 and peak 12.
            return String.format("%s: %d|%d", name, currentScore, peakScore);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Both scores are unboxed here, so neither may be null when a score is parceled.
            out.writeLong(currentScore);
            out.writeLong(peakScore);
        }

        public static final Creator<Score> CREATOR = new Creator<Score>() {
            @Override
            public Score createFromParcel(Parcel in) {
                return new Score().readFromParcel(in);
            }

            @Override
            public Score[] newArray(int size) {
                return new Score[size];
            }
        };

        public String getMessage() {
            // A current score of 5 gives "+5 Resilience".
            return String.format("+%d Resilience", currentScore);
        }
    }

    /**
     * Inside Scores the simple name Score means the nested Scores.Score, not Resilience.Score, so
     * resilienceScores holds these plain records.
     */
    public static class Scores {

        @SerializedName("key")
        public List<Key> keys;

        @SerializedName("resilience_scores")
        public List<Score> resilienceScores;

        public static class Key {
            public Long id;
            public String name;
            public Long score;
        }

        public static class Score {
            public Long id;
            public String name;
            public String description;
            public Long score;
            public Resilience category;
        }

    }

}

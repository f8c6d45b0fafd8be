/*
 * Models a hero with four resilience scores, running totals, to-do counts, level data, an enemy
 * and a current epic win, filled by Gson and carried through Android Parcels. getResiliences fixes
 * the order mental, emotional, social, physical, and updateResilience relies on that order to
 * route a score change by its id. getEnemy resolves the enemy lazily from enemyId against a shared
 * reference list and caches it in the enemy field. Parcel writing and reading nest the score,
 * level, enemy and epic win Parcelables in one matching order; the to-do counts are not parcelled.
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

public class Hero implements Parcelable, Serializable {
    public long id;
    @SerializedName("enemy_id")
    public long enemyId;
    @SerializedName("secret_identity")
    public String secretIdentity;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("avatar_thumb")
    public String avatarThumb;
    @SerializedName("level_number")
    public long levelNumber;
    @SerializedName("physical_resilience")
    public Resilience.Score physicalResilience;
    @SerializedName("social_resilience")
    public Resilience.Score socialResilience;
    @SerializedName("emotional_resilience")
    public Resilience.Score emotionalResilience;
    @SerializedName("mental_resilience")
    public Resilience.Score mentalResilience;
    @SerializedName("resilience_score")
    public long resilienceScore;
    @SerializedName("peak_resilience_score")
    public long peakResilienceScore;
    public Todos todos;
    @SerializedName("levels")
    public Resilience.Levels resilienceLevels;
    public Enemy enemy;
    @SerializedName("current_epic_win")
    public EpicWin epicWin;

    /**
     * Returns a new array holding the hero's own Score objects, so changing an element changes the
     * field; index i holds resilience id i+1.
     */
    public Resilience.Score[] getResiliences() {
        return new Resilience.Score[] {
                mentalResilience,
                emotionalResilience,
                socialResilience,
                physicalResilience
        };
    }

    /**
     * Uses the enemy field when set; otherwise scans SB.references().enemies for a matching
     * enemyId and caches the hit. Returns null when SB.references() gives null or no enemy
     * matches.
     */
    public Enemy getEnemy() {
        Enemy findEnemy = null;
        if (enemy != null) {
            findEnemy = enemy;
        } else if (SB.references() != null) {
            for (Enemy e : SB.references().enemies) {
                if (e.id == this.enemyId) {
                    findEnemy = e;
                    this.enemy = findEnemy;
                    break;
                }
            }
        }
        return findEnemy;
    }

    /**
     * Updates the totals for the hero
     *
     * @param resilience resilianceScore object to apply
     */
    public void updateResilience(Resilience.Score resilience) {
        // Example: resilience.id 2 selects index 1, emotionalResilience; an id outside 1 to 4
        // falls outside the array and throws.
        Resilience.Score currentResilience =
                getResiliences()[(int) (resilience.id - 1)];
        // The Score is changed in place: a change with currentScore 5 and peakScore 3 raises that
        // score and the hero totals by 5 and 3.
        currentResilience.currentScore += resilience.currentScore;
        currentResilience.peakScore += resilience.peakScore;
        this.resilienceScore += resilience.currentScore;
        this.peakResilienceScore += resilience.peakScore;
    }

    @Override
    public String toString() {
        return fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.secretIdentity);
        dest.writeString(this.fullName);
        dest.writeLong(this.enemyId);
        dest.writeString(this.avatarThumb);
        dest.writeLong(this.levelNumber);
        dest.writeLong(this.resilienceScore);
        dest.writeLong(this.peakResilienceScore);
        // The scores go mental, emotional, social, physical, the same order getResiliences uses.
        dest.writeParcelable(this.mentalResilience, flags);
        dest.writeParcelable(this.emotionalResilience, flags);
        dest.writeParcelable(this.socialResilience, flags);
        dest.writeParcelable(this.physicalResilience, flags);
        dest.writeParcelable(this.resilienceLevels, flags);
        dest.writeParcelable(this.enemy, flags);
        dest.writeParcelable(this.epicWin, flags);
    }

    public static final Creator<Hero> CREATOR = new
            Creator<Hero>() {
                public Hero createFromParcel(Parcel in) {
                    return new Hero().readFromParcel(in);
                }

                public Hero[] newArray(int size) {
                    return new Hero[size];
                }
            };

    private Hero readFromParcel (Parcel in) {
        this.id = in.readLong();
        this.secretIdentity = in.readString();
        this.fullName = in.readString();
        this.enemyId = in.readLong();
        this.avatarThumb = in.readString();
        this.levelNumber = in.readLong();
        this.resilienceScore = in.readLong();
        this.peakResilienceScore = in.readLong();

        // Each nested read passes the class loader of its type so the Parcel can find that type's
        // CREATOR.
        this.mentalResilience = in.readParcelable(Resilience.Score.class.getClassLoader());
        this.emotionalResilience = in.readParcelable(Resilience.Score.class.getClassLoader());
        this.socialResilience = in.readParcelable(Resilience.Score.class.getClassLoader());
        this.physicalResilience = in.readParcelable(Resilience.Score.class.getClassLoader());
        this.resilienceLevels = in.readParcelable(Resilience.Levels.class.getClassLoader());

        // A null enemy written earlier reads back as null, and getEnemy then falls back to
        // enemyId.
        this.enemy = in.readParcelable(Enemy.class.getClassLoader());
        this.epicWin = in.readParcelable(EpicWin.class.getClassLoader());

        return this;
    }

    public static class Response {
        public Hero hero;
    }

    public static class ListResponse {
        public List<Hero> heroes = new ArrayList<>();
    }

    /**
     * Reads the hero key into a flat record, separate from Hero, whose epic_win is a plain string
     * and whose notes and last_mission stay untyped Objects.
     */
    public static class StuckResponse {
        public Stuck hero;

        public static class Stuck {
            public Long id;
            @SerializedName("user_id")
            public Long userId;
            @SerializedName("secret_identity")
            public String secretIdentity;
            @SerializedName("enemy_id")
            public Long enemyId;
            public Object notes;
            @SerializedName("level_id")
            public int levelId;
            @SerializedName("avatar_file_name")
            public String avatarFileName;
            @SerializedName("avatar_content_type")
            public String avatarContentType;
            @SerializedName("avatar_file_size")
            public Long avatarFileSize;
            @SerializedName("avatar_updated_at")
            public Date avatarUpdatedAt;
            @SerializedName("epic_win")
            public String epicWin;
            @SerializedName("allies_count")
            public Long alliesCount;
            @SerializedName("created_at")
            public Date createdAt;
            @SerializedName("updated_at")
            public Date updatedAt;
            @SerializedName("last_mission")
            public Object lastMission;
            @SerializedName("insights_loaded")
            public boolean insightsLoaded;
        }
    }

    /**
     * Pending item counts by kind, deserialized with the hero but left out of its Parcel.
     */
    public static class Todos implements Serializable {
        @SerializedName("power_ups")
        public int powerUps;
        @SerializedName("bad_guys")
        public int badGuys;
        @SerializedName("quests")
        public int quests;
        public int suggestions;
        public InvitationTodos invitations;

        /**
         * key must not be null. It is matched against PowerUp.KEY, three literal names and
         * Invitation.KEY, and any other key changes nothing. Each count stops at 0, so
         * decrementing 0 keeps 0. For invitations only received goes down, never sent.
         */
        public void decrementCount(String key) {
            if (key.equals(PowerUp.KEY)) {
                powerUps = Math.max(powerUps - 1, 0);
            } else if (key.equals("bad_guys")) {
                badGuys = Math.max(badGuys - 1, 0);
            } else if (key.equals("quests")) {
                quests = Math.max(quests - 1, 0);
            } else if (key.equals("suggestions")) {
                suggestions = Math.max(suggestions - 1, 0);
            } else if (key.equals(Invitation.KEY)) {
                invitations.received = Math.max(invitations.received - 1, 0);
            }
        }

        public static class InvitationTodos implements Serializable {
            public int received;
            public int sent;
        }
    }
}

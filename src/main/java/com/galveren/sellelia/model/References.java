/*
 * Holds the lookup lists the server sends and prepares them for use. fixReferences runs once
 * unless forced: it sorts two lists by numeric id, groups enemies by category, indexes enemies by
 * id and trims battle outcome names. getEnemiesByCategory triggers it on first use, but
 * getEnemyById does not, so ids only resolve after some call has fixed the references.
 */
package com.galveren.sellelia.model;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class References implements Serializable {

    public List<Enemy> enemies = new ArrayList<>();

    @SerializedName("time_zones")
    public List<Reference> timezones = new ArrayList<>();

    @SerializedName("battle_outcomes")
    public List<Reference> battleOutcomes = new ArrayList<>();

    @SerializedName("difficulty_ratings")
    public List<Reference> battleDifficultyRatings = new ArrayList<>();

    @SerializedName("bad_guy_types")
    public List<Reference> badGuyTypes = new ArrayList<>();

    @SerializedName("schedule_types")
    public List<Reference> questScheduleTypes = new ArrayList<>();

    @SerializedName("resilience_categories")
    public List<Resilience.Category> resilienceCategories = new ArrayList<>();

    private HashMap<Resilience.Category, List<Enemy>> mEnemiesByCategory;
    private HashMap<Long, Enemy> mEnemiesByIds = new HashMap<>();

    /**
     * Set at the end of fixReferences so later calls skip the work.
     */
    private boolean mIsFixed;

    public HashMap<Resilience.Category, List<Enemy>> getEnemiesByCategory() {
        if (mEnemiesByCategory == null) {
            fixReferences();
        }
        return mEnemiesByCategory;
    }

    public void fixReferences() {
        fixReferences(false);
    }

    public void fixReferences(boolean force) {
        if (mIsFixed && !force) {
            return;
        }

        // Ids are strings, so they are parsed to compare numerically: "2" sorts before "10", where
        // string order would put "10" first. An id that is not an integer throws
        // NumberFormatException.
        Collections.sort(battleDifficultyRatings, new Comparator<Reference>() {
            @Override
            public int compare(Reference lhs, Reference rhs) {
                return Integer.parseInt(lhs.id) - Integer.parseInt(rhs.id);
            }
        });

        Collections.sort(badGuyTypes, new Comparator<Reference>() {
            @Override
            public int compare(Reference lhs, Reference rhs) {
                return Integer.parseInt(lhs.id) - Integer.parseInt(rhs.id);
            }
        });

        mEnemiesByCategory = new HashMap<>();
        for (Resilience.Category c : resilienceCategories) {
            List<Enemy> categoryEnemies = new ArrayList<>();
            for (Enemy e : enemies) {
                if (e.category == c.id) {
                    categoryEnemies.add(e);
                }
            }
            // Keys compare by name through Resilience.equals and hashCode, so two categories with
            // the same name share one entry, and the later category's list replaces the earlier
            // one.
            mEnemiesByCategory.put(c, categoryEnemies);
        }
        // The id map is filled in its own loop, so it holds every enemy even when there are no
        // categories.
        for (Enemy e : enemies) {
            mEnemiesByIds.put(e.id, e);
        }

        for (Reference ref : battleOutcomes) {
            // Removes every occurrence of "BATTLE ", not only a leading one, so a name "BATTLE X"
            // becomes "X".
            ref.name = ref.name.replace("BATTLE ", "");
        }

        mIsFixed = true;
    }

    public Enemy getEnemyById(long id) {
        // Returns null for unknown ids, and for every id until fixReferences has run.
        return mEnemiesByIds.get(id);
    }

    public static class BattleOutcome extends Reference {
        public String description;
    }

    /**
     * A reference entry that can be used directly as text: the CharSequence methods delegate to
     * name, while equality compares only id.
     */
    public static class Reference implements CharSequence, Serializable {
        public String id;
        public String name;

        @Override
        public boolean equals(Object o) {
            return (o != null
                    && o instanceof Reference
                    && this.id.equals(((Reference) o).id));
        }

        @Override
        public int length() {
            return this.name.length();
        }

        @Override
        public char charAt(int i) {
            return this.name.charAt(i);
        }

        @Override
        public CharSequence subSequence(int i, int i2) {
            return this.name.subSequence(i, i2);
        }

        @Override public String toString() {
            // Names containing "<" are treated as HTML and rendered to plain text, so
            // "<b>Hard</b>" shows as "Hard".
            return name.contains("<") ? String.valueOf(Html.fromHtml(name)) : name;
        }
    }

}

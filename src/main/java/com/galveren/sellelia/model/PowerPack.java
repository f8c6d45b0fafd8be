/*
 * Describes a power pack with its texts, logos, company fields and the enemies, templates and
 * science cards it contains, filled by Gson. isRecommended checks whether the current user's hero
 * enemy is among the pack's enemies, and getRecommendedFor joins those enemy names for display. A
 * loaded flag, set by ListResponse.getAll, separates the user's own packs from the others.
 */
package com.galveren.sellelia.model;

import android.text.TextUtils;

import com.galveren.sellelia.SB;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PowerPack {
    public static final String KEY = "power_packs";

    public long id;
    public String name;
    public String byline;
    public String description;
    @SerializedName("full_description")
    public String fullDescription;
    @SerializedName("short_description")
    public String shortDescription;
    @SerializedName("small_logo")
    public String smallLogo;
    @SerializedName("is_deleted")
    public boolean isDeleted;
    @SerializedName("featured")
    public boolean isFeatured;
    @SerializedName("load_date")
    public Date loadDate;
    /**
     * These lists start empty, so a JSON body without their keys leaves them empty instead of
     * null.
     */
    public List<Enemy> enemies = new ArrayList<>();
    @SerializedName("template_quests")
    public List<Quest> questTemplates = new ArrayList<>();
    @SerializedName("template_bad_guys")
    public List<BadGuy> badGuyTemplates = new ArrayList<>();
    @SerializedName("template_power_ups")
    public List<PowerUp> powerUpTemplates = new ArrayList<>();
    @SerializedName("science_cards")
    public List<Page> scienceCards = new ArrayList<>();
    @SerializedName("company_id")
    public long companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("company_logo")
    public String companyLogo;

    /**
     * Track a state to indicate it was loaded
     */
    private boolean mIsLoaded;

    @Override
    public String toString() {
        return name;
    }

    public boolean isRecommended() {
        boolean recommended = false;
        User profile = SB.user();
        if (profile != null) {
            // False when there is no current user or the hero has no enemy. Enemy.equals compares
            // ids only, so contains matches an enemy object from another source that has the same
            // id.
            Enemy heroEnemy = profile.hero.enemy;
            recommended = heroEnemy != null && enemies != null && enemies.contains(heroEnemy);
        }
        return recommended;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    public void setIsLoaded(boolean loaded) {
        mIsLoaded = loaded;
    }

    public String getRecommendedFor() {
        // Example: enemies named Fear and Doubt build "Fear, Doubt, ", and cutting the last two
        // characters gives "Fear, Doubt"; a pack with no enemies gives an empty string.
        StringBuilder recommendations = new StringBuilder();
        for (Enemy enemy : enemies) {
            recommendations.append(enemy.name).append(", ");
        }
        String recommendedForString = recommendations.toString();
        // Cuts only when something was appended, because removing two characters from an empty
        // string would throw.
        if (!TextUtils.isEmpty(recommendedForString)) {
            recommendedForString = recommendedForString.substring(
                    0,
                    recommendedForString.length() - 2);
        }
        return recommendedForString;
    }

    public static class Response {
        @SerializedName("power_pack")
        public PowerPack powerPack;
    }

    public static class ListResponse {
        public List<PowerPack> mine = new ArrayList<>();
        public List<PowerPack> other = new ArrayList<>();

        /**
         * Returns a new list with the mine packs first, each marked loaded, then the other packs,
         * each marked not loaded; the flag is set on the shared pack objects themselves.
         */
        public List<PowerPack> getAll() {
            List<PowerPack> all = new ArrayList<>();
            for (PowerPack pack : mine) {
                pack.setIsLoaded(true);
                all.add(pack);
            }
            for (PowerPack pack : other) {
                pack.setIsLoaded(false);
                all.add(pack);
            }
            return all;
        }
    }
}

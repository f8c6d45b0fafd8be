/*
 * Fetches the user's achievement list through getAchievements and returns it wrapped in Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Achievement;
import com.galveren.sellelia.network.SBRequest;

import java.util.ArrayList;
import java.util.List;

public final class UserAchievementsRequest extends SBRequest<UserAchievementsRequest.Response> {

    public UserAchievementsRequest() {
        super(Response.class);
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().getAchievements();
    }

    /**
     * A fixed key, so every instance maps to the same cache entry, with no part of the key taken
     * from request state.
     */
    @Override
    public String getCacheKey() {
        return "achievements";
    }

    public static class Response {

        public List<Achievement> achievements = new ArrayList<>();

    }

}

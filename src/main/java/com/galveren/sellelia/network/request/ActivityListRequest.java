/*
 * Fetches the activity list into Response, whose list starts empty rather than null. It loads
 * either the unfiltered list or the one for a single published value, and that value picks both
 * the endpoint overload and the cache key.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Activity;
import com.galveren.sellelia.network.SBRequest;

import java.util.ArrayList;
import java.util.List;

public final class ActivityListRequest extends SBRequest<ActivityListRequest.Response>
{
    public static class Response
    {
        public List<Activity> activities = new ArrayList<>();
    }

    private Integer mPublished;

    public ActivityListRequest(final Integer published)
    {
        super(Response.class);
        this.mPublished = null;

        this.mPublished = published;
    }

    public ActivityListRequest()
    {
        super(Response.class);
        this.mPublished = null;
    }

    @Override
    public String getCacheKey()
    {
        // Example: published 3 gives the key activities_3 and no value gives activities, so
        // filtered and unfiltered lists are cached separately.
        return this.mPublished == null ? "activities" : "activities_" + this.mPublished;
    }

    @Override
    public Response loadDataFromNetwork()
    {
        return this.mPublished == null ? this.getService().getActivities() : this
                .getService().getActivities(this.mPublished);
    }
}

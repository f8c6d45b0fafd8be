/*
 * Likes an activity by id. The result is Response, a wrapper whose activity field holds the
 * Activity returned by likeActivity; the id is the only value that varies.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Activity;
import com.galveren.sellelia.network.SBRequest;

public final class ActivityLikeRequest extends SBRequest<ActivityLikeRequest.Response>
{
    public static class Response
    {
        public Activity activity;
    }

    private String mId;

    public ActivityLikeRequest(final String id)
    {
        super(Response.class);
        this.mId = id;
    }

    @Override
    public Response loadDataFromNetwork()
    {
        return this.getService().likeActivity(this.mId, "");
    }
}

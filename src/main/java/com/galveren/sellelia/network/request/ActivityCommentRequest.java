/*
 * Posts a comment message on an activity by id through commentOnActivity. The result reuses
 * ActivityLikeRequest.Response, a wrapper holding one Activity.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

public final class ActivityCommentRequest extends SBRequest<ActivityLikeRequest.Response>
{
    private String mId;

    private String mMessage;

    public ActivityCommentRequest(final String id, final String message)
    {
        super(ActivityLikeRequest.Response.class);
        this.mId = id;
        this.mMessage = message;
    }

    @Override
    public ActivityLikeRequest.Response loadDataFromNetwork()
    {
        return getService().commentOnActivity(this.mId, this.mMessage);
    }
}

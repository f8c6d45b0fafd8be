/*
 * Creates a new activity from a message via postActivity and returns Activity.CreateResponse. The
 * message is fixed at construction, so each post needs a new request.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Activity;
import com.galveren.sellelia.network.SBRequest;

public final class ActivityCreateRequest extends SBRequest<Activity.CreateResponse>
{
    private final String mMessage;
    
    public ActivityCreateRequest(final String message)
    {
        super(Activity.CreateResponse.class);
        this.mMessage = message;
    }
    
    @Override
    public Activity.CreateResponse loadDataFromNetwork()
    {
        return this.getService().postActivity(this.mMessage);
    }
}

/*
 * Deletes one quest by id through deleteQuest and returns the raw Retrofit Response, so no quest
 * model is parsed from the reply.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class QuestDeleteRequest extends SBRequest<Response> {

    private long mId;

    public QuestDeleteRequest(long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().deleteQuest(mId);
    }
}

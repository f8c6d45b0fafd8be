/*
 * Deletes an alliance by id and returns Retrofit's raw Response rather than a mapped model.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class AllianceDeleteRequest extends SBRequest<Response> {

    private long mId;

    public AllianceDeleteRequest(final long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().deleteAlliance(mId);
    }
}

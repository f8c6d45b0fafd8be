/*
 * Deletes the future boost with the given id and returns Retrofit's raw Response rather than a
 * mapped model.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class FutureBoostDeleteRequest extends SBRequest<Response> {

    private final Long mId;

    public FutureBoostDeleteRequest(Long id) {
        super(Response.class);
        this.mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().deleteFutureBoost(this.mId);
    }
}

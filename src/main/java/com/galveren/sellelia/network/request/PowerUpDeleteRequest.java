package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

/**
 * Deletes the power-up by id; the reply stays a raw retrofit Response.
 */
public final class PowerUpDeleteRequest extends SBRequest<Response> {

    private long mId;

    public PowerUpDeleteRequest(long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().deletePowerUp(mId);
    }
}

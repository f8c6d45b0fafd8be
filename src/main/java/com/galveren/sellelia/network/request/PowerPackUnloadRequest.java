/*
 * Deletes one power pack by id through deletePowerPack and returns the raw Retrofit Response
 * rather than a parsed model.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class PowerPackUnloadRequest extends SBRequest<Response> {

    private long mId;

    public PowerPackUnloadRequest(long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().deletePowerPack(mId);
    }
}

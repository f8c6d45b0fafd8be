/*
 * Deletes a bad guy by its boxed id and returns Retrofit's raw Response instead of a mapped model.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class BadGuyDeleteRequest extends SBRequest<Response> {

    private Long mId;

    public BadGuyDeleteRequest(Long id) {
        super(Response.class);

        this.mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().deleteBadGuy(this.mId);
    }
}

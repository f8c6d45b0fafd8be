/*
 * Accepts one suggestion by id through acceptSuggestion and returns the raw Retrofit Response; the
 * id is the only varying input.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class SuggestionAcceptRequest extends SBRequest<Response> {

    private long mId;

    public SuggestionAcceptRequest(long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().acceptSuggestion(mId, "");
    }
}

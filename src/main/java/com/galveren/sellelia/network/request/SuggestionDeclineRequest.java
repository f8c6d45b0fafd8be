/*
 * Declines one suggestion by id through declineSuggestion, which takes only the id, unlike
 * acceptSuggestion, and returns the raw Retrofit Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class SuggestionDeclineRequest extends SBRequest<Response> {

    private long mId;

    public SuggestionDeclineRequest(long id) {
        super(Response.class);
        mId = id;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().declineSuggestion(mId);
    }
}

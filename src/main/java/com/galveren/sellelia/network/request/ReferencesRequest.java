/*
 * Fetches reference data through getReferences and, on success, posts the returned Response
 * through SB.bus().
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.References;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.request.listener.RequestListener;

import java.io.Serializable;

/**
 * One shared cache entry is used under the fixed key "references" and is kept for one day.
 */
public final class ReferencesRequest extends SBRequest<ReferencesRequest.Response> {

    public ReferencesRequest() {
        super(Response.class);
        cached(DurationInMillis.ONE_DAY);
    }

    /**
     * The key ignores all request state, so every instance reads and writes the same entry.
     */
    @Override
    public String getCacheKey() {
        return "references";
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().getReferences();
    }

    /**
     * This listener handles success only; no failure handling is defined here.
     */
    @Override
    public RequestListener<Response> getDefaultListener() {
        return new Listener<Response>() {
            @Override
            public void onRequestSuccess(Response response) {
                SB.bus().post(response);
            }
        };
    }

    /**
     * Implements Serializable, unlike the other response holders among these requests.
     */
    public static class Response implements Serializable {

        public References references;

    }

}

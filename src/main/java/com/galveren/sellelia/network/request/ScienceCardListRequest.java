/*
 * Loads every science card as a list of Page objects through getScienceCards and, on success,
 * posts the list Response through SB.bus().
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.Page;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The science card list is cached for one week.
 */
public final class ScienceCardListRequest extends SBRequest<ScienceCardListRequest.Response> {

    public ScienceCardListRequest() {
        super(Response.class);
        cached(DurationInMillis.ONE_WEEK);
    }

    /**
     * Takes no parameters and does not override getCacheKey here, so the cache key comes from the
     * base class.
     */
    @Override
    public Response loadDataFromNetwork() {
        return getService().getScienceCards();
    }

    @Override
    public RequestListener<Response> getDefaultListener() {
        return new Listener<Response>() {
            @Override
            public void onRequestSuccess(Response listResponse) {
                SB.bus().post(listResponse);
            }
        };
    }

    public static class Response {

        /**
         * Starts as an empty list, so a newly constructed Response has size zero rather than null.
         */
        public List<Page> pages = new ArrayList<>();
    }

}

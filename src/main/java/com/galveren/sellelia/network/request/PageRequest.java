/*
 * Fetches one page for a section from one of two service endpoints, caches it for a day, and on
 * success posts the Response through SB.bus(). The isScience flag picks both the endpoint and the
 * cache-key prefix, so a science card and a static page for the same section are stored
 * separately.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.Page;
import com.galveren.sellelia.network.SBRequest;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.request.listener.RequestListener;

public class PageRequest extends SBRequest<PageRequest.Response> {

    /**
     * Passed unchanged to the service call and appended to the cache key.
     */
    protected final String mSection;

    private boolean mIsScience = false;

    /**
     * Cached for one day. The one-argument constructor passes
     * false, so it loads a static page.
     */
    public PageRequest(String section, boolean isScience) {
        super(Response.class);
        mSection = section;
        mIsScience = isScience;
        cached(DurationInMillis.ONE_DAY);
    }

    public PageRequest(String section) {
        this(section, false);
    }

    /**
     * Example: section "intro" gives "science_card_intro" when isScience is true and
     * "static_page_intro" when it is false.
     */
    @Override
    public String getCacheKey() {
        // The key is built from the section and the endpoint that mIsScience picks.
        return (mIsScience ? "science_card_" : "static_page_") + mSection;
    }

    @Override
    public Response loadDataFromNetwork() {
        return mIsScience ? getService().getScienceCard(mSection) : getService()
                                                                            .getStaticPage(mSection);
    }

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
     * Holds the single Page that either endpoint returns.
     */
    public static class Response {

        public Page page;

    }

}

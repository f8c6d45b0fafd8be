/*
 * Loads bad guys into BadGuy.ListResponse, either all of them or only those with one completion
 * status.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.model.CompletionStatus;
import com.galveren.sellelia.network.SBRequest;

public final class BadGuyListRequest extends SBRequest<BadGuy.ListResponse> {

    CompletionStatus mStatus;

    /**
     * The null status this constructor passes selects the unfiltered getBadGuys call.
     */
    public BadGuyListRequest() {
        this(null);
    }

    public BadGuyListRequest(CompletionStatus status) {
        super(BadGuy.ListResponse.class);
        mStatus = status;
    }

    @Override
    public BadGuy.ListResponse loadDataFromNetwork() {
        return mStatus == null
                ? getService().getBadGuys()
                : getService().getBadGuysByCompletionStatus(mStatus);
    }
}

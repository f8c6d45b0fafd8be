/*
 * Loads the future boost list into FutureBoost.ListResponse. It takes no parameters, so every
 * instance issues the same getFutureBoosts call.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.FutureBoost;
import com.galveren.sellelia.network.SBRequest;

public final class FutureBoostListRequest extends SBRequest<FutureBoost.ListResponse> {
    public FutureBoostListRequest() {
        super(FutureBoost.ListResponse.class);
    }

    @Override
    public FutureBoost.ListResponse loadDataFromNetwork() {
        return getService().getFutureBoosts();
    }
}

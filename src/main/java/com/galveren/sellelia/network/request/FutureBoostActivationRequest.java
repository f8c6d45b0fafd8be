/*
 * Marks the future boost with the given id as accomplished through accomplishFutureBoost and
 * returns FutureBoost.AccomplishResponse. The id is fixed at construction.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.FutureBoost;
import com.galveren.sellelia.network.SBRequest;

public final class FutureBoostActivationRequest extends SBRequest<FutureBoost.AccomplishResponse> {

    private final Long mId;

    public FutureBoostActivationRequest(final Long id) {
        super(FutureBoost.AccomplishResponse.class);
        mId = id;
    }

    @Override
    public FutureBoost.AccomplishResponse loadDataFromNetwork() {
        return getService().accomplishFutureBoost(mId, "");
    }
}

/*
 * Loads the alliance list into Alliance.ListResponse. It takes no parameters, so every instance
 * makes the same getAlliances call.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Alliance;
import com.galveren.sellelia.network.SBRequest;

public final class AllianceListRequest extends SBRequest<Alliance.ListResponse> {

    public AllianceListRequest() {
        super(Alliance.ListResponse.class);
    }

    @Override
    public Alliance.ListResponse loadDataFromNetwork() {
        return getService().getAlliances();
    }
}

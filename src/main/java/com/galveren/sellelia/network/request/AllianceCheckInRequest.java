/*
 * Checks in with the alliance whose id is given, calling checkInWithAlliance and returning
 * Alliance.CheckInResponse. The id is the only input that varies.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Alliance;
import com.galveren.sellelia.network.SBRequest;

public final class AllianceCheckInRequest extends SBRequest<Alliance.CheckInResponse> {

    private long mId;

    public AllianceCheckInRequest(final long id) {
        super(Alliance.CheckInResponse.class);
        mId = id;
    }

    @Override
    public Alliance.CheckInResponse loadDataFromNetwork() {
        return getService().checkInWithAlliance(mId, "");
    }
}

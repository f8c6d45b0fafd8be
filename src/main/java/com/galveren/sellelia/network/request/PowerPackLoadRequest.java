/*
 * Sends a load call for one power pack by id and returns the parsed PowerPack.Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.PowerPack;
import com.galveren.sellelia.network.SBRequest;

public final class PowerPackLoadRequest extends SBRequest<PowerPack.Response> {

    /**
     * Final, so the request always targets the pack it was built for.
     */
    private final long mId;

    public PowerPackLoadRequest(long id) {
        super(PowerPack.Response.class);
        mId = id;
    }

    @Override
    public PowerPack.Response loadDataFromNetwork() {
        return getService().loadPowerPack(mId, "");
    }
}

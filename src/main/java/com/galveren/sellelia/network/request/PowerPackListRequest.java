/*
 * Loads a list of power packs, choosing between the challenge list and the general list by a flag
 * fixed when the request is built.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.PowerPack;
import com.galveren.sellelia.network.SBRequest;

public class PowerPackListRequest extends SBRequest<PowerPack.ListResponse> {

    private final boolean forChallenge;

    public PowerPackListRequest() {
        this(false);
    }

    /**
     * The no-argument constructor delegates here with false, so getPowerPacks() is the default
     * call.
     */
    public PowerPackListRequest(boolean forChallenge) {
        super(PowerPack.ListResponse.class);
        this.forChallenge = forChallenge;
    }

    @Override
    public PowerPack.ListResponse loadDataFromNetwork() {
        return forChallenge ? getService().getPowerPacksForChallenge()
                : getService().getPowerPacks();
    }
}

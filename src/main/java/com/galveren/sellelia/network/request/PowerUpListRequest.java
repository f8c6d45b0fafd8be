package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.PowerUp;
import com.galveren.sellelia.network.SBRequest;

/**
 * Fetches the full power-up list in one call, with no filter or paging.
 */
public class PowerUpListRequest extends SBRequest<PowerUp.ListResponse> {

    public PowerUpListRequest() {
        super(PowerUp.ListResponse.class);
    }

    @Override
    public PowerUp.ListResponse loadDataFromNetwork() {
        return getService().getPowerUps();
    }
}

/*
 * Activates one power-up by id and returns the parsed PowerUp.ActivationResponse; the id is the
 * only value that varies between requests.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.PowerUp;
import com.galveren.sellelia.network.SBRequest;

public class PowerUpActivationRequest extends SBRequest<PowerUp.ActivationResponse> {

    private long mId;

    public PowerUpActivationRequest(long id) {
        super(PowerUp.ActivationResponse.class);
        mId = id;
    }

    @Override
    public PowerUp.ActivationResponse loadDataFromNetwork() {
        return getService().activatePowerUp(mId, "");
    }
}

/*
 * Sends a new mission for an alliance id via updateAlliance and returns Retrofit's raw Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Alliance;
import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class AllianceUpdateRequest extends SBRequest<Response>  {

    private final long allianceId;
    private final String mission;

    public AllianceUpdateRequest(long allianceId, String mission) {
        super(Response.class);

        this.allianceId = allianceId;
        this.mission = mission;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateAlliance(allianceId, mission);
    }

    /**
     * Holds one Alliance, fixed at construction, and exposes it read-only through getAlliance.
     */
    public static class AllianceUpdatedEvent {

        private final Alliance mAlliance;

        public AllianceUpdatedEvent(Alliance alliance) {
            mAlliance = alliance;
        }

        public Alliance getAlliance() {
            return mAlliance;
        }
    }

}

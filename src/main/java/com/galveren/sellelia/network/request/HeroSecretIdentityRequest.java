/*
 * Sends a new secret identity string for the hero with the given id through updateSecretIdentity
 * and returns Retrofit's raw Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class HeroSecretIdentityRequest extends SBRequest<Response> {

    private final Long mId;
    private String mSecretIdentity;

    public HeroSecretIdentityRequest(Long heroId, String secretIdentity) {
        super(Response.class);
        mId = heroId;
        mSecretIdentity = secretIdentity;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateSecretIdentity(mId, mSecretIdentity);
    }
}

/*
 * Updates a hero's challenge by hero id with an enemy id and an optional other text, returning
 * Retrofit's raw Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class HeroChallengeUpdateRequest extends SBRequest<Response> {

    private final Long mId;
    private Long mEnemyId;
    private String mOther;

    public HeroChallengeUpdateRequest(Long heroId, Long enemyId, String other) {
        super(Response.class);
        mId = heroId;
        mEnemyId = enemyId;
        mOther = other;
    }

    /**
     * The two-argument form sends null for other.
     */
    public HeroChallengeUpdateRequest(Long heroId, Long enemyId) {
        this(heroId, enemyId, null);
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateChallenge(mId, mEnemyId, mOther);
    }
}

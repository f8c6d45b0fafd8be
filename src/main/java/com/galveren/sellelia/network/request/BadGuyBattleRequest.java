/*
 * Reports a battle against the bad guy with the given id. It sends the outcome string and the
 * difficulty to battleBadGuy and returns BadGuy.BattleResponse.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.network.SBRequest;

public final class BadGuyBattleRequest extends SBRequest<BadGuy.BattleResponse> {

    private long mId;
    String mOutcome;
    long mDifficulty;

    public BadGuyBattleRequest(final long id, final String outcome, final long difficulty) {
        super(BadGuy.BattleResponse.class);
        mId = id;
        mOutcome = outcome;
        mDifficulty = difficulty;
    }

    @Override
    public BadGuy.BattleResponse loadDataFromNetwork() {
        return getService().battleBadGuy(mId, mOutcome, mDifficulty);
    }
}

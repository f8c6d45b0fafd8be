/*
 * Creates an epic win from a single text value through createEpicWin and returns EpicWin.Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.EpicWin;
import com.galveren.sellelia.network.SBRequest;

public final class HeroEpicWinCreateRequest extends SBRequest<EpicWin.Response> {

    private String mWin;

    public HeroEpicWinCreateRequest(final String win) {
        super(EpicWin.Response.class);
        mWin = win;
    }

    @Override
    public EpicWin.Response loadDataFromNetwork() {
        return getService().createEpicWin(mWin);
    }
}

/*
 * Updates an epic win's text by id via updateEpicWin. The primitive id is boxed into a Long field,
 * so the id sent is never null.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class HeroEpicWinUpdateRequest extends SBRequest<Response> {
    private Long mId;
    private String mWin;

    public HeroEpicWinUpdateRequest(final long id, final String win) {
        super(Response.class);
        this.mId = id;
        this.mWin = win;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateEpicWin(this.mId, this.mWin);
    }
}

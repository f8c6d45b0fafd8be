package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;

public final class HeroEpicWinCompleteRequest extends SBRequest<Response> {

    private final long id;
    private final String response;
    private final boolean share;
    private final boolean sellelia;

    public HeroEpicWinCompleteRequest(final long id, final String response, final boolean share,
	    final boolean sellelia) {
	super(Response.class);

	this.id = id;
	this.response = response;
	this.share = share;
	this.sellelia = sellelia;
    }

    @Override
    public Response loadDataFromNetwork() {
	// sellelia selects the endpoint: completeSelleLia when true, completeEpicWin when false.
	// Both get the same id, response and share.
	return sellelia ? getService().completeSelleLia(id, response, share) : getService().completeEpicWin(id,
		response, share);
    }
}

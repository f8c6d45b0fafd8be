/*
 * Creates a future boost from a title and an image file via createFutureBoost, returning
 * FutureBoost.Response. Both values are final and set once in the constructor.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.FutureBoost;
import com.galveren.sellelia.network.SBRequest;

import retrofit.mime.TypedFile;

public final class FutureBoostCreateRequest extends SBRequest<FutureBoost.Response> {

    private final String title;
    private final TypedFile image;

    public FutureBoostCreateRequest(String title, TypedFile image) {
        super(FutureBoost.Response.class);

        this.title = title;
        this.image = image;
    }

    @Override
    public FutureBoost.Response loadDataFromNetwork() {
        return getService().createFutureBoost(this.title, this.image);
    }
}

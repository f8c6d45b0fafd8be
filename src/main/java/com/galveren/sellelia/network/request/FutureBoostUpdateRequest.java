/*
 * Updates the future boost with the given id, sending a new title and image file to
 * updateFutureBoost and returning Retrofit's raw Response. All three values are final.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public final class FutureBoostUpdateRequest extends SBRequest<Response> {

    private final Long id;
    private final String title;
    private final TypedFile image;

    public FutureBoostUpdateRequest(Long id, String title, TypedFile image) {
        super(Response.class);

        this.id = id;
        this.title = title;
        this.image = image;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateFutureBoost(id, title, image);
    }
}

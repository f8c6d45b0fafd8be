/*
 * Updates an existing power-up by sending its id with the new title, description, category and
 * image, and returns the raw Retrofit Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public final class PowerUpUpdateRequest extends SBRequest<Response> {

    /**
     * A boxed Long rather than a primitive, so a null id is accepted and passed to updatePowerUp
     * unchecked.
     */
    private Long mId;
    private String mTitle;
    private String mDescription;
    private int mCategory;
    private TypedFile mImage;

    public PowerUpUpdateRequest(Long id, String title, String description, int category,
                                TypedFile image) {
        super(Response.class);
        mId = id;
        mTitle = title;
        mDescription = description;
        mCategory = category;
        mImage = image;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updatePowerUp(mId, mTitle, mDescription, mCategory, mImage);
    }
}

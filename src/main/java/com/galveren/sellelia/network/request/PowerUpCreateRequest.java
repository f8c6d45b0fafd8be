/*
 * Creates a power-up from a title, a description, a category number and an image file, and returns
 * the parsed PowerUp.Response.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.PowerUp;
import com.galveren.sellelia.network.SBRequest;

import retrofit.mime.TypedFile;

public final class PowerUpCreateRequest extends SBRequest<PowerUp.Response> {

    private final String title;
    private final String description;
    private final int category;
    /**
     * A Retrofit multipart file wrapper, forwarded unchanged, so the file it points to must still
     * be readable when the request runs.
     */
    private final TypedFile image;

    public PowerUpCreateRequest(String title, String description, final int category,
                                final TypedFile image) {
        super(PowerUp.Response.class);
        this.title = title;
        this.description = description;
        this.category = category;
        this.image = image;
    }

    @Override
    public PowerUp.Response loadDataFromNetwork() {
        return getService().createPowerUp(this.title, this.description, this.category, this.image);
    }
}

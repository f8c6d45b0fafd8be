/*
 * Creates a bad guy from a title, a description, three integer codes for type, category and
 * difficulty, and an image file, returning BadGuy.Response. All values are final and are forwarded
 * to createBadGuy in the order received; the three ints share one type, so callers must keep their
 * order.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.network.SBRequest;

import retrofit.mime.TypedFile;

public final class BadGuyCreateRequest extends SBRequest<BadGuy.Response>  {

    private final String title;
    private final String description;
    private final int type;
    private final int category;
    private final int difficulty;
    private final TypedFile imageFile;

    public BadGuyCreateRequest(String title, String description, int type, int category, int difficulty, TypedFile imageFile) {
        super(BadGuy.Response.class);

        this.title = title;
        this.description = description;
        this.type = type;
        this.category = category;
        this.difficulty = difficulty;
        this.imageFile = imageFile;
    }

    @Override
    public BadGuy.Response loadDataFromNetwork() {
        return getService().createBadGuy(title, description, type, category, difficulty, imageFile);
    }
}

/*
 * Updates an existing bad guy by id with a new name, description, type, category, difficulty and
 * image, returning Retrofit's raw Response. Fields are set once in the constructor and passed to
 * updateBadGuy in the same order. The image is a TypedFile, which pairs a file with its MIME type.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.network.SBRequest;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

public final class BadGuyUpdateRequest extends SBRequest<Response>  {

    private Long id;
    private String name;
    private String description;
    private int type;
    private int category;
    private int difficulty;
    private TypedFile image;

    public BadGuyUpdateRequest(
            Long id,
            String name,
            String description,
            int type,
            int category,
            int difficulty,
            TypedFile image
    ) {
        super(Response.class);

        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.category = category;
        this.difficulty = difficulty;
        this.image = image;
    }

    @Override
    public Response loadDataFromNetwork() {
        return getService().updateBadGuy(id, name, description, type, category, difficulty, image);
    }

}

/*
 * Uploads a new hero avatar from a TypedFile through updateAvatar and returns Hero.Response. No
 * hero id is sent, only the file.
 */
package com.galveren.sellelia.network.request;

import com.galveren.sellelia.model.Hero;
import com.galveren.sellelia.network.SBRequest;

import retrofit.mime.TypedFile;

public final class HeroAvatarUpdateRequest extends SBRequest<Hero.Response> {

    private TypedFile file;

    public HeroAvatarUpdateRequest(final TypedFile file) {
        super(Hero.Response.class);
        this.file = file;
    }

    @Override
    public Hero.Response loadDataFromNetwork() {
        return getService().updateAvatar(this.file);
    }
}

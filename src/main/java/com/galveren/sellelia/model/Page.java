package com.galveren.sellelia.model;

/**
 * A static page or science card: a title and an HTML body, addressed by its slug.
 */
public class Page {

    public String slug;
    public String title;
    public String body;

    public String getBody() {
        return body;
    }
}

/*
 * Gson model for a suggestion tied to an ally, with response wrappers for one suggestion or a list
 * of them.
 */
package com.galveren.sellelia.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Suggestion {

    /**
     * Same text as the list field name in ListResponse.
     */
    public static final String KEY = "suggestions";

    public long id;
    public String text;

    @SerializedName("suggested_name")
    public String suggestedName;

    @SerializedName("accepted_at")
    public Date acceptedAt;

    @SerializedName("thumb_url")
    public String thumbUrl;

    @SerializedName("medium_url")
    public String mediumUrl;

    public Ally ally;

    @Override
    public String toString() {
        // Returns the raw text, which is null when the JSON had none.
        return text;
    }

    public static class Response {
        public Suggestion suggestion;
    }

    public static class ListResponse {
        public List<Suggestion> suggestions = new ArrayList<>();
    }

}

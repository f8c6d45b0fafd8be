/*
 * Turns the server's registration errors, a list of messages per field, into one readable line per
 * field, built on first request and then cached.
 */
package com.galveren.sellelia.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegistrationErrors {

    @SerializedName("errors")
    public HashMap<String, ArrayList<String>> errors = new HashMap<>();

    private HashMap<String, String> messagesByKey;

    private HashMap<String, String> errorMessages() {
        if (messagesByKey != null) {
            return messagesByKey;
        }
        messagesByKey = new HashMap<>();
        for (Map.Entry<String, ArrayList<String>> entry : errors.entrySet()) {
            // Prefixes the key to its joined messages: key "email" with ["is invalid", "is taken"]
            // gives "email is invalid, is taken".
            String message = String.format("%s %s",
                    entry.getKey(),
                    TextUtils.join(", ", entry.getValue()));
            messagesByKey.put(entry.getKey(), message);
        }
        return messagesByKey;
    }

    /**
     * Null when the key has no errors.
     */
    public String getErrorMessage(String key) {
        return errorMessages().get(key);
    }

}

/*
 * Parses the event payload string once, in the constructor; the getters only return the stored
 * fields.
 */
package com.brimelio.homeinsurance.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The id and change type of a Pusher event's JSON payload; both null when the payload is not
 * JSON or lacks them.
 */
public class PusherData {

    private String id;
    private String type;

    public PusherData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString returns the null fallback when the key is missing; a value that is not a
            // string comes back as its text.
            id = json.optString("id", null);
            type = json.optString("type", null);
        } catch (JSONException | NullPointerException e) {
            id = null;
            type = null;
        }
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}

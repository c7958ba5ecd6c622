/*
 * Set once through the constructor and never changed, since there is no setter. Gson writes the
 * token under the token key.
 */
package uk.co.elnero.android.core_data.backend.models.notification;

import com.google.gson.annotations.SerializedName;

/**
 * Where a push transport delivers: the device's push token.
 */
public class TransportAttributes {

    @SerializedName("token")
    private String token;

    public TransportAttributes(String token) {
        this.token = token;
    }
}

/*
 * Request body for a client-credentials token request. grant_type is fixed by its initializer and
 * has no setter; the client id and secret come from the constructor.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OAuth client credentials grant.
 */
public class OAuthTokenRequest {

    @SerializedName("grant_type")
    private String grantType = "client_credentials";

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_secret")
    private String clientSecret;

    public OAuthTokenRequest(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}

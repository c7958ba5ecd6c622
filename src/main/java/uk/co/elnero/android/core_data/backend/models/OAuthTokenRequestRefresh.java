/*
 * Request body for a refresh-token grant. grant_type is fixed to refresh_token, and the client id,
 * secret and refresh token are all set once in the constructor, with no setters.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OAuth refresh token grant.
 */
public class OAuthTokenRequestRefresh {

    @SerializedName("grant_type")
    private String grantType = "refresh_token";

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("refresh_token")
    private String refreshToken;

    public OAuthTokenRequestRefresh(String clientId, String clientSecret, String refreshToken) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
    }
}

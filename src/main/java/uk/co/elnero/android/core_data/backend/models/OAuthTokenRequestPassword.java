/*
 * Request body for a password token grant, with the client credentials plus the user's username
 * and password. It can be built either in one constructor call or empty and then filled through
 * the setters.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OAuth password grant (log in with e-mail and password).
 */
public class OAuthTokenRequestPassword {

    /**
     * Always "password": the value is set here and no setter exists for it.
     */
    @SerializedName("grant_type")
    private String grantType = "password";

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    /**
     * The empty constructor lets the body be filled step by step. Any field left null is skipped
     * by Gson's default serialization.
     */
    public OAuthTokenRequestPassword() {
    }

    public OAuthTokenRequestPassword(String clientId, String clientSecret, String username, String password) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.username = username;
        this.password = password;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Holds session values set from native code and hands them to the page as one JSON string through
 * getExposedModel. Each field is null until its setter runs.
 */
package com.brimelio.homeinsurance.managers.device_install;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptExposedUser {

    private String currentHomeId;
    private String authToken;
    private String refreshToken;
    private String clientSecret;
    private String clientId;
    private String expiresIn;
    private String createdAt;

    public JavaScriptExposedUser() {
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setCurrentHomeId(String currentHomeId) {
        this.currentHomeId = currentHomeId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The JSON is rebuilt on every call, so setter changes show up on the page's next read.
     */
    @JavascriptInterface
    public String getExposedModel() {
        return preparePublicData().toString();
    }

    /**
     * With org.json, putting a null value removes the key, so unset fields are left out of the
     * output. If put ever threw, the partly filled object would still be returned.
     */
    private JSONObject preparePublicData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentHomeId", currentHomeId);
            jsonObject.put("authToken", authToken);
            jsonObject.put("expiresIn", expiresIn);
            jsonObject.put("createdAt", createdAt);
            jsonObject.put("refreshToken", refreshToken);
            jsonObject.put("clientId", clientId);
            jsonObject.put("clientSecret", clientSecret);

        } catch (JSONException ignored) {
        }
        return jsonObject;
    }
}

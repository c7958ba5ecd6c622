/*
 * Same shape as the GET body: one request_url field, set through setRequestUrl and null until it
 * is called.
 */
package uk.co.elnero.android.core_data.backend.models.profinder;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a POST passed through the backend's HomeAdvisor proxy: the URL to post to.
 */
public class HomeAdvisorProxyRequestBodyPost {

    @SerializedName("request_url")
    private String requestUrl;

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}

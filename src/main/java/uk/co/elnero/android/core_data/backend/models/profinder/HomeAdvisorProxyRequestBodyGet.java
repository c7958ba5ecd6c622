/*
 * Gson writes the URL given to setRequestUrl under request_url. If setRequestUrl is never called,
 * the field stays null and Gson leaves it out.
 */
package uk.co.elnero.android.core_data.backend.models.profinder;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a GET passed through the backend's HomeAdvisor proxy: the URL to fetch.
 */
public class HomeAdvisorProxyRequestBodyGet {

    @SerializedName("request_url")
    private String requestUrl;

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}

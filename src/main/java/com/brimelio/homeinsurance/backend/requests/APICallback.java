package com.brimelio.homeinsurance.backend.requests;

public interface APICallback<T> {

    /**
     * Receives the parsed result when the request succeeds.
     */
    void onSuccess(T data);

    /**
     * Called when the request fails.
     *
     * @param errorCode an int - error code
     * @param error     a string - error string
     */
    void onError(int errorCode, String error);
}

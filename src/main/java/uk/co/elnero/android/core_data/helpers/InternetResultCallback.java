/*
 * Receives the boolean result of an internet connectivity check.
 */
package uk.co.elnero.android.core_data.helpers;

public interface InternetResultCallback {

    void onInternetResult(Boolean isConnected);

}

package uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials;

/**
 * The credentials nested in Data; nothing in the app fills one yet.
 */
public class WifiCredentials {
}

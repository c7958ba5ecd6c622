package uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials;

/**
 * Body of the hub Wi-Fi credentials change; nothing in the app fills one yet.
 */
public class WiFiCredentialsData {
}

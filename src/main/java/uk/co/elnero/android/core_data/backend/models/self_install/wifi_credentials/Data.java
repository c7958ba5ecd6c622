/*
 * Gson model that wraps this package's WifiCredentials type under "wifi_credentials". @Expose
 * keeps the field included even when Gson is set to skip fields that are not exposed.
 */
package uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

@SerializedName("wifi_credentials")
@Expose
private WifiCredentials wifiCredentials;

public Data(WifiCredentials wifiCredentials) {
super();
this.wifiCredentials = wifiCredentials;
}

/**
 * 
 * @return
 *     The wifiCredentials
 */
public WifiCredentials getWifiCredentials() {
return wifiCredentials;
}

/**
 * 
 * @param wifiCredentials
 *     The wifi_credentials
 */
public void setWifiCredentials(WifiCredentials wifiCredentials) {
this.wifiCredentials = wifiCredentials;
}

}

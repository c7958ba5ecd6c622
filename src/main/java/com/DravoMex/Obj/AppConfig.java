/*
 * A key/value pair of configuration strings; both start as "" rather than null, so callers can
 * compare or concatenate them before any value is set.
 */
package com.DravoMex.Obj;

public class AppConfig {
    private String appConfigKey;
    private String appConfigValue;

    public AppConfig() {
        appConfigKey = "";
        appConfigValue = "";
    }

    public String getAppConfigKey() {
        return appConfigKey;
    }

    public void setAppConfigKey(String appConfigKey) {
        this.appConfigKey = appConfigKey;
    }

    public String getAppConfigValue() {
        return appConfigValue;
    }

    public void setAppConfigValue(String appConfigValue) {
        this.appConfigValue = appConfigValue;
    }
}

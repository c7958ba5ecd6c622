/*
 * InstallNewDeviceActivity implements these callbacks and passes itself to JavaScriptEvents.
 * Events from the page arrive here to close the screen, change the header and back arrow, or start
 * a native install for a hub, a camera or a sensor.
 */
package com.brimelio.homeinsurance.activities.self_install;

import com.brimelio.homeinsurance.managers.device_install.EnumBackArrowState;

/**
 * What the device-install web page asks the app to do.
 */
public interface ExposedMethodsCallbacks {
    void onDeviceInstallClose();

    void onHeaderChange(String title, EnumBackArrowState backArrowState);

    void startHubInstall();

    void startSmartCamInstall();

    void startLeakbotInstall();

    void startRoostFloodSensorInstall();

    void startRoostGarageSensorInstall();

    void startRoostSmartBatteryInstall();
}

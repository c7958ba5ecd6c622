package com.brimelio.homeinsurance.helpers.hualai;

/**
 * Listener for the firmware flow of HualaiFirmwareUpdateHelper; all calls are guarded by a null
 * check, so a null listener only mutes these events.
 */
public interface FirmwareUpdateListener {

    /**
     * This is called when we receive latest firmware version from API call
     *
     * @param latestVersionString
     */
    public void onLatestFirmwareVersionReceived(String latestVersionString);

    /**
     * Called when firmware update is successful - called from UI thread
     */
    public void onFirmwareUpdateSuccess();

    /**
     * Called when we receive message that the update failed in the thread for monitoring the progress
     */
    public void onFirmwareUpdateFailed();

    /**
     * Called when Firmware update started - from UI thread after button for "start update" is clicked
     */
    public void onStartUpdateClicked();

}

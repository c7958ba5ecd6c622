/*
 * Pairs a Wi-Fi scan result with an integer signal level stored separately from it, using plain
 * getters and setters.
 */
package com.brimelio.homeinsurance.models;

import android.net.wifi.ScanResult;

public class ScanResultWithSignalLevel {

    private ScanResult scanResult;
    /**
     * Zero until set when built with the no-argument constructor.
     */
    private int signalLevel;

    public ScanResultWithSignalLevel() {

    }

    public ScanResultWithSignalLevel(ScanResult scanResult, int signalLevel) {
        setScanResult(scanResult);
        setSignalLevel(signalLevel);
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

}

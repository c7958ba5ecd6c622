/*
 * A plain mutable holder for one P2P connection: setters record the device identity, the login and
 * the handles the client obtains, and getters return them with no checks or copying.
 */
package com.DravoMex.CameraAPI.connection;

/**
 * The identity and channel handles of one P2P connection. Handles are -1 while not open.
 */
public class TutkConnInfo {
    /**
     * The text fields start non-null, so callers can read them before any setter runs; a setter
     * can still store null.
     */
    private String deviceMac = "";
    private String p2pId = "";
    private String username = "";
    private String pwd = "";
    /**
     * sid, avChannelID, clientIndex and speakChannelIndex all default to -1, so a caller compares
     * one against -1 to tell whether that handle has been set.
     */
    private int sid = -1;
    private int avChannelID = -1;
    private int clientIndex = -1;
    private int speakChannelIndex = -1;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getAvChannelID() {
        return avChannelID;
    }

    public void setAvChannelID(int avChannelID) {
        this.avChannelID = avChannelID;
    }

    public int getClientIndex() {
        return clientIndex;
    }

    public void setClientIndex(int clientIndex) {
        this.clientIndex = clientIndex;
    }

    public int getSpeakChannelIndex() {
        return speakChannelIndex;
    }

    public void setSpeakChannelIndex(int speakChannelIndex) {
        this.speakChannelIndex = speakChannelIndex;
    }
}

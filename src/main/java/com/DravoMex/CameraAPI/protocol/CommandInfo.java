/*
 * Holds one command sent to a camera device, along with what is needed to send it, time it out and
 * resend it. The constructor sets the expected reply code to code plus one and sets the IO control
 * type. The payload, target IDs, timeout, resend flag and count can be changed later through
 * setters. A timeout Message is built on demand from the current code unless a custom one was set.
 */
package com.DravoMex.CameraAPI.protocol;

import android.os.Message;

import com.DravoMex.utils.Log;

public class CommandInfo {

    private int code;

    private byte[] data;

    private int avIndex;

    private int nIOCtrlType;

    /**
     * The constructor copies this into nIOCtrlType, and no setter changes it, so every instance
     * reports this value.
     */
    private static int IOTYPE_USER_DEFINED_START = 0x0100;

    private String p2pID;

    private final int SEND_COMMAND_TIMEOUT = 15;

    /**
     * Starts at SEND_COMMAND_TIMEOUT (15) for every command; setTimeout overrides it per command.
     */
    private int timeout = SEND_COMMAND_TIMEOUT;

    private boolean isReSend = false;

    /**
     * Holds the code expected in the device's reply, derived once in the constructor.
     */
    private int responseCode=0;

    private Message timeoutMessage=null;

    /**
     * 重发次数
     */
    private int count=0;

    private boolean isEmergency=false;

    /**
     * Only the constructor assigns this, so it keeps whatever value was passed in.
     */
    private String deviceMac="";

    public CommandInfo(int code, byte[] data, String p2pID, String deviceMac) {
        this.code = code;
        // Code 300, for example, expects reply 301; a later setCode does not move this, so a
        // changed code needs setResponseCode as well.
        responseCode=code+1;
        this.nIOCtrlType = IOTYPE_USER_DEFINED_START;
        this.data = data;
        this.p2pID = p2pID;
        this.deviceMac=deviceMac;
        Log.d("CommandInfo",
                "new command, code=" + code + " deviceMac=" + deviceMac);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAvIndex() {
        return avIndex;
    }

    public void setAvIndex(int avIndex) {
        this.avIndex = avIndex;
    }

    public int getnIOCtrlType() {
        return nIOCtrlType;
    }

    public String getP2pID() {
        return p2pID;
    }

    public void setP2pID(String p2pID) {
        this.p2pID = p2pID;
    }

    public boolean isReSend() {
        return isReSend;
    }

    public void setReSend(boolean reSend) {
        isReSend = reSend;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Message getTimeoutMessage() {
        // a default timeout message is built on each call unless one was set
        Message message = timeoutMessage;
        // The default is not stored, so two calls return distinct Message objects, and its arg1
        // reflects the code at the time of the call, including any setCode made after
        // construction.
        if(message==null){
            message=new Message();
            message.what=10000;
            message.arg1=code;
        }
        return message;
    }

    public void setTimeoutMessage(Message timeoutMessage) {
        this.timeoutMessage = timeoutMessage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEmergency() {
        return isEmergency;
    }

    public void setEmergency(boolean emergency) {
        isEmergency = emergency;
    }

    public String getDeviceMac() {
        return deviceMac;
    }
}

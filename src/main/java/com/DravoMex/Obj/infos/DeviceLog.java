/*
 * Serializable record of one device state reading: a device MAC, an integer category, a string
 * value and a long timestamp. It also carries an event id, a title string, a checked flag and a
 * list of linked MACs, all filled through setters.
 */
package com.DravoMex.Obj.infos;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceLog implements Serializable {
    
    /**
     * Static, so it is not part of the serialized state.
     */
    private static String TAG  = "DeviceLog";
    private String device_mac = "";
    private int state_category = 0;
    private String state_value = "";
    private long state_ts = 0;
    private String event_id = "";
    
    private String timeTitle = "";
    private boolean isChecked = false;
    
    /**
     * Starts as an empty list, so getMacList never returns null unless setEventLinkMacList is
     * given null.
     */
    private ArrayList<String> macList = new ArrayList<String>();
    
    public DeviceLog(){
        
    }

    /**
     * Sets only the four state fields. event_id, timeTitle, isChecked and macList keep their
     * defaults.
     */
    public DeviceLog(String device_mac, int state_category, String state_value, long state_ts){
        this.device_mac = device_mac;
        this.state_category = state_category;
        this.state_value = state_value;
        this.state_ts = state_ts;
    }
    
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public int getState_category() {
        return state_category;
    }

    public void setState_category(int state_category) {
        this.state_category = state_category;
    }

    public String getState_value() {
        return state_value;
    }

    public void setState_value(String state_value) {
        this.state_value = state_value;
    }

    public long getState_ts() {
        return state_ts;
    }

    public void setState_ts(long state_ts) {
        this.state_ts = state_ts;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
    
    public String getTimeTitle() {
        return timeTitle;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    public void setEventLinkMacList(ArrayList<String> macList){
        this.macList = macList;
    }
    
    /**
     * Returns the live list, so changes made by the caller alter this record.
     */
    public ArrayList<String> getMacList(){
        return this.macList;
    }
    
}

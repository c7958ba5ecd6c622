/*
 * Builds Provider objects from a JSON array of provider descriptions and holds each one's id,
 * name, type, model, logo URL, trigger list and action list. getProviderList walks the array and
 * fills each Provider field by field, handing the nested "trigger_list" and "action_list" arrays
 * to two private helpers that delegate per-element parsing to TriggerData and DeviceActionInfo.
 * JSON errors are printed and skipped rather than thrown, so callers always get a list back,
 * possibly with partly filled entries. The remaining methods are plain accessors over the same
 * fields.
 */
package com.DravoMex.Obj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Provider {
    private String provider_id="";
    private String provider_name="";
    private int provider_type=0;//provider_type 5 is wyze
    private String provider_model="";
    private String provider_logo_url="";
    /**
     * Both lists start empty rather than null, so the getters return null only if a setter was
     * given null.
     */
    private ArrayList<TriggerData> trigger_list=new ArrayList<>();
    private ArrayList<DeviceActionInfo> action_list=new ArrayList<>();
    /**
     * Holds the raw text of the same "action_list" key that is also parsed into action_list, so
     * one provider carries the actions both as objects and as a string.
     */
    private String action_list_str="";
    public static final int WYZE_PROVIDER_TYPE=5;

    //获取所有的provider
    public static ArrayList<Provider> getProviderList(JSONArray providers){
        ArrayList<Provider> res=new ArrayList<>();
        // A null array yields an empty list. An element that cannot be read as an object is
        // skipped, so the result can be shorter than the input.
        if(providers!=null){
            for(int i=0;i<providers.length();i++){
                Provider provider=null;
                JSONObject tempObject=null;
                try {
                    tempObject=providers.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(tempObject!=null){
                    provider=new Provider();
                    // All fields share one try block and are read in this order. The first missing
                    // or mistyped key stops the rest: if "provider_type" fails, the model, logo
                    // and both lists keep their defaults. The provider is still added below,
                    // partly filled.
                    try {
                        provider.provider_id=tempObject.getString("provider_id");
                        provider.provider_name=tempObject.getString("provider_name");
                        provider.provider_type=tempObject.getInt("provider_type");
                        provider.provider_model=tempObject.getString("provider_model");
                        provider.provider_logo_url=tempObject.getString("logo_url");
                        provider.trigger_list=getTriggerData(tempObject.getJSONArray("trigger_list"));
                        provider.action_list=getProviderData(tempObject.getJSONArray("action_list"));
                        provider.action_list_str=tempObject.getString("action_list");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    res.add(provider);
                }
            }
        }
        return res;
    }

    /**
     * Parses each action element through DeviceActionInfo.getProviderAction and keeps the input
     * order.
     */
    private static ArrayList<DeviceActionInfo> getProviderData(JSONArray action_list){
        ArrayList<DeviceActionInfo> res=new ArrayList<>();
        if(action_list!=null){
            for(int i=0;i<action_list.length();i++){
                DeviceActionInfo deviceActionInfo=null;
                try {
                    // An element that throws is dropped, not replaced by null. With three elements
                    // where the second is not an object, two actions are returned.
                    deviceActionInfo=DeviceActionInfo.getProviderAction(action_list.getJSONObject(i));
                    res.add(deviceActionInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * Does the same as getProviderData for triggers: each element goes through
     * TriggerData.getProviderTrigger, and elements that throw are left out.
     */
    private static ArrayList<TriggerData> getTriggerData(JSONArray trigger_list){
        ArrayList<TriggerData> res=new ArrayList<>();
        if(trigger_list!=null){
            for(int i=0;i<trigger_list.length();i++){
                TriggerData triggerData=null;
                try {
                    triggerData=TriggerData.getProviderTrigger(trigger_list.getJSONObject(i));
                    res.add(triggerData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    public String getDeviceAcitionStr() {
        return action_list_str;
    }

    public void setDeviceAcitionStr(String deviceAcitionStr) {
        this.action_list_str = deviceAcitionStr;
    }

    public String getProviderID() {
        return provider_id;
    }

    public void setProviderID(String providerID) {
        this.provider_id = providerID;
    }

    public String getProviderName() {
        return provider_name;
    }

    public void setProviderName(String providerName) {
        this.provider_name = providerName;
    }

    public int getProviderType() {
        return provider_type;
    }

    public void setProviderType(int providerType) {
        this.provider_type = providerType;
    }

    public String getProviderModel() {
        return provider_model;
    }

    public void setProviderModel(String providerModel) {
        this.provider_model = providerModel;
    }

    public String getProviderLogoUrl() {
        return provider_logo_url;
    }

    public void setProviderLogoUrl(String providerLogoUrl) {
        this.provider_logo_url = providerLogoUrl;
    }

    public ArrayList<TriggerData> getTriggerData() {
        return trigger_list;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * provider.
     */
    public void setTriggerData(ArrayList<TriggerData> triggerData) {
        this.trigger_list = triggerData;
    }

    public ArrayList<DeviceActionInfo> getDeviceActionData() {
        return action_list;
    }

    public void setDeviceActionData(ArrayList<DeviceActionInfo> deviceActionData) {
        this.action_list = deviceActionData;
    }
}

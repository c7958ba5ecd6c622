/*
 * Keeps one cached infrared motion sensor record per MAC address, holding the motion state, the
 * trigger state and the detection switches and times. The values come either from a JSON snapshot
 * in initInfoFromJson or from pid/value pairs applied by initInfoFromProperty. getPropertyList
 * asks CloudApi for properties, and the reply reaches InfraredSensorHandler. A successful reply
 * goes through updatePropertyInfo, which applies the values and notifies the listener; a failed
 * one calls onUpdateDeviceInfoFaild. The listener must be set before a reply arrives, because it
 * is called without a null check.
 */
package com.DravoMex.Obj.infos;

import android.os.Message;
import android.util.ArrayMap;

import com.DravoMex.CloudAPI.CloudApi;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HLInfraredSensorInfo extends HLSensorInfo implements Serializable{

    /**
     * Shared across the process; getInstance fills it lazily, one instance per MAC.
     */
    private static ArrayMap<String, HLInfraredSensorInfo> inSensorMap = new ArrayMap<>();
    private InfraredSensorLisntener lisntener;

    private int motion_state = 0;            //移动状态
    private long motion_state_ts = 0;        //移动状态上次变化时间
    private int event_pir_master_switch = 0;    //主开关
    private int trigger_state = 0;           //触发状态
    private int event_detect_switch = 0;            //检测开关
    private int event_clear_switch = 0;         //清除开关
    private int event_left_detect_switch = 0;     //留守布防的检测开关
    private int event_left_clear_switch = 0;     //留守布防的清除开关
    private int event_left_detect_time = 0;    //留守布防的检测时间
    private int event_left_clear_time = 0;      //留守布防的清除时间
    private int event_left_delay_switch = 0;        //留守布防的延迟开关
    /**
     * Assigned in the constructor, so every instance has a reply target before any request can
     * start.
     */
    private InfraredSensorHandler handler;

    public HLInfraredSensorInfo(String mac){
        super();
        handler = new InfraredSensorHandler();
        setMac(mac);
    }

    /**
     * Returns the cached instance for a MAC, creating it on the first call. Objects built directly
     * with the constructor are not put in the map.
     */
    public static HLInfraredSensorInfo getInstance(String mac){
        if (inSensorMap == null){
            inSensorMap = new ArrayMap<String, HLInfraredSensorInfo>();
        }
        if (!inSensorMap.containsKey(mac)){
            inSensorMap.put(mac, new HLInfraredSensorInfo(mac));
        }
        return inSensorMap.get(mac);
    }

    public int getMotion_state() {
        return motion_state;
    }

    /**
     * The setters are public here, so callers can change any field, and a later snapshot or
     * property reply overwrites those changes.
     */
    public void setMotion_state(int motion_state) {
        this.motion_state = motion_state;
    }

    public long getMotion_state_ts() {
        return motion_state_ts;
    }

    public void setMotion_state_ts(long motion_state_ts) {
        this.motion_state_ts = motion_state_ts;
    }

    public int getEvent_pir_master_switch() {
        return event_pir_master_switch;
    }

    public void setEvent_pir_master_switch(int event_pir_master_switch) {
        this.event_pir_master_switch = event_pir_master_switch;
    }

    public int getTrigger_state() {
        return trigger_state;
    }

    public void setTrigger_state(int trigger_state) {
        this.trigger_state = trigger_state;
    }

    public int getEvent_detect_switch() {
        return event_detect_switch;
    }

    public void setEvent_detect_switch(int event_detect_switch) {
        this.event_detect_switch = event_detect_switch;
    }

    public int getEvent_clear_switch() {
        return event_clear_switch;
    }

    public void setEvent_clear_switch(int event_clear_switch) {
        this.event_clear_switch = event_clear_switch;
    }

    public int getEvent_left_detect_switch() {
        return event_left_detect_switch;
    }

    public void setEvent_left_detect_switch(int event_left_detect_switch) {
        this.event_left_detect_switch = event_left_detect_switch;
    }

    public int getEvent_left_clear_switch() {
        return event_left_clear_switch;
    }

    public void setEvent_left_clear_switch(int event_left_clear_switch) {
        this.event_left_clear_switch = event_left_clear_switch;
    }

    public int getEvent_left_detect_time() {
        return event_left_detect_time;
    }

    public void setEvent_left_detect_time(int event_left_detect_time) {
        this.event_left_detect_time = event_left_detect_time;
    }

    public int getEvent_left_clear_time() {
        return event_left_clear_time;
    }

    public void setEvent_left_clear_time(int event_left_clear_time) {
        this.event_left_clear_time = event_left_clear_time;
    }

    public int getEvent_left_delay_switch() {
        return event_left_delay_switch;
    }

    public void setEvent_left_delay_switch(int event_left_delay_switch) {
        this.event_left_delay_switch = event_left_delay_switch;
    }

    @Override
    public Boolean initInfoFromJson(JSONObject object){
        // The base is parsed first, and its fields stay set even if the keys below fail.
        Boolean baseInit = super.initInfoFromJson(object);
        try {
            // Motion state has its own field here, unlike the door sensor, which stores its state
            // in the base power state; the timestamp divides milliseconds down to seconds, so
            // 12345 becomes 12.
            setMotion_state(object.getInt("motion_state"));
            //毫秒转为秒
            setMotion_state_ts(object.getLong("motion_state_ts") / 1000);
        }catch (Exception e){
            // A missing or non-numeric key returns false regardless of the base result.
            return false;
        }
        return baseInit;
    }

    /**
     * Applies a caller-held array without notifying the listener.
     */
    public void setPropretyByGroup(JSONArray jsonArray){
        setJsonDevice_property_list(jsonArray);
    }

    private void setJsonDevice_property_list(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject item = jsonArray.getJSONObject(i);
                initInfoFromProperty(item.getString("pid"), item.getString("value"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void updatePropertyInfo(JSONObject object){
        try {
            JSONArray jsonArray = object.getJSONArray("property_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                initInfoFromProperty(item.getString("pid"), item.getString("value"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // This runs even after a JSON error, so the listener is notified when only some properties
        // were applied.
        getListener().onUpdateDeviceInfo();
    }

    @Override
    protected void  initInfoFromProperty(String pid, String value) {
        // The base handles shared properties first; each id below is tested with its own if, not
        // an else-if.
        super.initInfoFromProperty(pid, value);
        if (pid.equals(property.getP1302())) {
            // Only the exact string "1" gives 1; any other value gives 0.
            setTrigger_state(value.equals("1") ? 1 : 0);
        }
        if (pid.equals(property.getP1313())){
            setEvent_pir_master_switch(value.equals("1") ? 1 : 0);
        }
        if (pid.equals(property.getP1314())) {
            setEvent_detect_switch(value.equals("1") ? 1 : 0);
        }
        if (pid.equals(property.getP1315())) {
            setEvent_clear_switch(value.equals("1") ? 1 : 0);
        }
        if (pid.equals(property.getP1316())) {
            setEvent_left_detect_switch(value.equals("1") ? 1 : 0);
        }
        if (pid.equals(property.getP1317())) {
            setEvent_left_clear_switch(value.equals("1") ? 1 : 0);
        }
        if (pid.equals(property.getP1318())) {
            // The time values are numeric, so they use parseIntOrZero rather than the 0/1 mapping.
            setEvent_left_detect_time(parseIntOrZero(value));
        }
        if (pid.equals(property.getP1319())) {
            setEvent_left_clear_time(parseIntOrZero(value));
        }
        if (pid.equals(property.getP1320())) {
            setEvent_left_delay_switch(value.equals("1") ? 1 : 0);
        }
    }

    public void getPropertyList(String mac, String productId, ArrayList propertyIds){
        // The reply comes back later as a message on the handler.
        CloudApi.instance().getPropertyList(handler, mac, productId, propertyIds);
    }

    protected class InfraredSensorHandler extends SensorInfoHandler{
        protected InfraredSensorHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handler runs first; this switch then handles only the one code below.
            super.handleMessage(msg);
            switch (msg.what){
                case 22201:
                    //属性列表结果
                    if (msg.arg1 == 1 && msg.obj != null) {
                        updatePropertyInfo((JSONObject)msg.obj);
                        return;
                    }
                    // Reached when arg1 is not 1 or obj is null.
                    getListener().onUpdateDeviceInfoFaild();
                    break;
            }
        }
    }

    @Override
    public InfraredSensorLisntener getListener() {
        return lisntener;
    }

    public void setLisntener(InfraredSensorLisntener lisntener) {
        this.lisntener = lisntener;
    }

    /**
     * Adds no methods; it gives callers a listener type specific to this sensor.
     */
    public interface InfraredSensorLisntener extends SensorInfoListener{

    }
}

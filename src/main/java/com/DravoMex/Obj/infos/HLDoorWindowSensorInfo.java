/*
 * Keeps one cached door/window sensor record per MAC address and fills its open/close state and
 * alarm and logging switches from two sources: a JSON snapshot passed to initInfoFromJson, and
 * lists of pid/value pairs run through initInfoFromProperty. Property lists are requested from
 * CloudApi with mHandler as the reply target. When a successful property-list reply arrives,
 * handleMessage passes it to updatePropertyInfo, which applies the values and then notifies the
 * listener. A listener must be set with setLisntener before any reply arrives, because the reply
 * paths call it without a null check.
 */
package com.DravoMex.Obj.infos;

import android.os.Message;
import android.util.ArrayMap;

import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.Obj.EventItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HLDoorWindowSensorInfo extends HLSensorInfo implements Serializable{
    public static final String TAG = "HLDoorWindowSensorInfo";
    /**
     * Shared across the whole process, so every caller asking getInstance for the same MAC gets
     * the same fields and the same listener.
     */
    private static ArrayMap<String, HLDoorWindowSensorInfo> dwSensorMap = new ArrayMap<>();
    private DoorWindowSensorLisntener lisntener;

    //基础信息
    private long open_close_state_ts = 0;        //状态上次变化时间

    //事件相关属性
    private int event_dw_master_switch = 0;    //报警总开关
    /**
     * Each switch field only ever holds 0 or 1, because initInfoFromProperty maps the exact string
     * "1" to 1 and every other value to 0; the two time fields go through parseIntOrZero instead.
     */
    private int event_open_switch = 0;            //开触发开关
    private int event_close_switch = 0;            //关触发开关
    private int event_left_open_switch = 0;       //留守布防开触发开关
    private int event_left_close_switch = 0;      //留守布防关触发开关
    private int event_left_open_time = 0;            //留守布防开触发时间
    private int event_left_close_time = 0;        //留守布防关触发时间
    private int event_left_delay_switch = 0;        //留守布防触发延时开关
    private int event_log_open_switch = 0;        //事件记录开开关
    private int event_log_close_switch = 0;        //事件记录关开关
    private int event_log_left_open_switch = 0;        //事件记录留守布防开开关
    private int event_log_left_close_switch = 0;    //事件记录留守布防关开关
    /**
     * Nothing in this class fills this list, so it stays null until a caller passes one to
     * setStorageList.
     */
    private ArrayList<EventItem> storageList;

    /**
     * Created with each instance, so every CloudApi request started here sends its reply message
     * to this object's handler.
     */
    private DoorWindowSensorHandler mHandler = new DoorWindowSensorHandler();

    public HLDoorWindowSensorInfo(String mac){
        super();
        setMac(mac);
    }

    /**
     * Creates and caches an instance on the first call for a MAC; later calls return the cached
     * one. An object built directly with the constructor is not put in the map and is never
     * returned here.
     */
    public static HLDoorWindowSensorInfo getInstance(String mac){
        if (dwSensorMap == null){
            dwSensorMap = new ArrayMap<String, HLDoorWindowSensorInfo>();
        }
        if (!dwSensorMap.containsKey(mac)){
            dwSensorMap.put(mac, new HLDoorWindowSensorInfo(mac));
        }
        return dwSensorMap.get(mac);
    }

    public long getOpen_close_state_ts() {
        return open_close_state_ts;
    }

    /**
     * The setters are private, so these fields change only while this class parses a snapshot or a
     * property list.
     */
    private void setOpen_close_state_ts(long open_close_state_ts) {
        this.open_close_state_ts = open_close_state_ts;
    }

    public int getEvent_dw_master_switch() {
        return event_dw_master_switch;
    }

    private void setEvent_dw_master_switch(int event_dw_master_switch) {
        this.event_dw_master_switch = event_dw_master_switch;
    }

    public int getEvent_open_switch() {
        return event_open_switch;
    }

    private void setEvent_open_switch(int event_open_switch) {
        this.event_open_switch = event_open_switch;
    }

    public int getEvent_close_switch() {
        return event_close_switch;
    }

    private void setEvent_close_switch(int event_close_switch) {
        this.event_close_switch = event_close_switch;
    }

    public int getEvent_left_open_switch() {
        return event_left_open_switch;
    }

    private void setEvent_left_open_switch(int event_left_open_switch) {
        this.event_left_open_switch = event_left_open_switch;
    }

    public int getEvent_left_close_switch() {
        return event_left_close_switch;
    }

    private void setEvent_left_close_switch(int event_left_close_switch) {
        this.event_left_close_switch = event_left_close_switch;
    }

    public int getEvent_left_open_time() {
        return event_left_open_time;
    }

    private void setEvent_left_open_time(int event_left_open_time) {
        this.event_left_open_time = event_left_open_time;
    }

    public int getEvent_left_close_time() {
        return event_left_close_time;
    }

    private void setEvent_left_close_time(int event_left_close_time) {
        this.event_left_close_time = event_left_close_time;
    }

    public int getEvent_left_delay_switch() {
        return event_left_delay_switch;
    }

    private void setEvent_left_delay_switch(int event_left_delay_switch) {
        this.event_left_delay_switch = event_left_delay_switch;
    }

    public int getEvent_log_open_switch() {
        return event_log_open_switch;
    }

    private void setEvent_log_open_switch(int event_log_open_switch) {
        this.event_log_open_switch = event_log_open_switch;
    }

    public int getEvent_log_close_switch() {
        return event_log_close_switch;
    }

    private void setEvent_log_close_switch(int event_log_close_switch) {
        this.event_log_close_switch = event_log_close_switch;
    }

    public int getEvent_log_left_open_switch() {
        return event_log_left_open_switch;
    }

    private void setEvent_log_left_open_switch(int event_log_left_open_switch) {
        this.event_log_left_open_switch = event_log_left_open_switch;
    }

    public int getEvent_log_left_close_switch() {
        return event_log_left_close_switch;
    }

    private void setEvent_log_left_close_switch(int event_log_left_close_switch) {
        this.event_log_left_close_switch = event_log_left_close_switch;
    }

    public ArrayList<EventItem> getStorageList() {
        return storageList;
    }

    public void setStorageList(ArrayList<EventItem> storageList) {
        this.storageList = storageList;
    }

    @Override
    public Boolean initInfoFromJson(JSONObject object) {
        // The base fields are parsed first, so they stay set even when this method later returns
        // false.
        Boolean baseInit = super.initInfoFromJson(object);

        try{
            // The open/closed state goes into the base power state, not a field of this class; the
            // timestamp arrives in milliseconds and integer division truncates it, so 12345
            // becomes 12.
            setPower_state(object.getInt("open_close_state"));
            //毫秒转为秒
            setOpen_close_state_ts(object.getLong("open_close_state_ts") / 1000);
        }catch (Exception e){
            // A missing key or a non-numeric value returns false even if the base parse succeeded;
            // if only the timestamp fails, the state is already stored.
            return false;
        }
        // When both keys parse, the result is whatever the base parse returned.
        return baseInit;
    }

    /**
     * Applies an array the caller already holds; unlike updatePropertyInfo, it does not notify the
     * listener.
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

    /**
     * Handles a property-list reply by reading the array under "property_list" and applying each
     * pid/value pair.
     */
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
        // This runs even after a JSON error, so the listener is told of an update when only some
        // properties, or none, were applied.
        getListener().onUpdateDeviceInfo();
    }

    @Override
    protected void initInfoFromProperty(String pid, String value) {
        // The base handles shared properties first. Every comparison below is a separate if rather
        // than an else-if, so each pid is checked against all ids.
        super.initInfoFromProperty(pid, value);

        if (pid.equals(property.getP1305())) {
            // Only "1" gives 1; "0", "true" and an empty string all give 0.
            setEvent_dw_master_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1306())) {
            setEvent_open_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1307())) {
            setEvent_close_switch(value.equals("1") ? 1 :0);
        }

        if (pid.equals(property.getP1308())) {
            setEvent_left_open_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1309())) {
            setEvent_left_close_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1310())) {
            // Time values are numbers, so they go through parseIntOrZero instead of the 0/1
            // mapping.
            setEvent_left_open_time(parseIntOrZero(value));
        }

        if (pid.equals(property.getP1311())) {
            setEvent_left_close_time(parseIntOrZero(value));
        }

        if (pid.equals(property.getP1312())) {
            setEvent_left_delay_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1321())) {
            setEvent_log_open_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1322())) {
            setEvent_log_close_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1323())) {
            setEvent_log_left_open_switch(value.equals("1") ? 1 : 0);
        }

        if (pid.equals(property.getP1324())) {
            setEvent_log_left_close_switch(value.equals("1") ? 1 : 0);
        }
    }

    public void getPropertyList(String mac, String productId, ArrayList propertyIds){
        // The reply arrives later as a message on mHandler, not as a return value.
        CloudApi.instance().getPropertyList(mHandler, mac, productId, propertyIds);
    }

    public void getEventVideo(String eventTime){
        CloudApi.instance().getEventLinkList(mHandler, getMac(), eventTime, "2");
    }

    private void getDeviceState() {
        // Asks only for "P5", using this sensor's own MAC and product model rather than values
        // supplied by the caller.
        ArrayList PID = new ArrayList<>();
        PID.add("P5");
        CloudApi.instance().getPropertyList(mHandler, getMac(), getProduct_model(), PID);
    }

    protected class DoorWindowSensorHandler extends SensorInfoHandler {
        protected DoorWindowSensorHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handler runs first, so messages it handles are processed there before this
            // switch sees them.
            super.handleMessage(msg);
            switch (msg.what) {
                case 22033:
                    // Success needs arg1 equal to 1 and a non-null obj; the obj is not parsed
                    // here, and only the listener is notified.
                    if (msg.arg1 == 1 && msg.obj != null) {
                        getListener().onUpdateDeviceInfo();
                    }else{
                        getListener().onUpdateDeviceInfoFaild();
                    }
                    break;
                case 22201:
                    //属性列表结果
                    if (msg.arg1 == 1 && msg.obj != null){
                        updatePropertyInfo((JSONObject)msg.obj);
                        // The return skips the failure call; updatePropertyInfo has already
                        // notified the listener.
                        return;
                    }
                    // Reached when arg1 is not 1 or obj is null.
                    getListener().onUpdateDeviceInfoFaild();
                    break;
            }
        }
    }

    @Override
    public DoorWindowSensorLisntener getListener() {
        return lisntener;
    }

    public void setLisntener(DoorWindowSensorLisntener lisntener) {
        this.lisntener = lisntener;
    }

    /**
     * Adds no methods; it gives callers a listener type specific to this sensor.
     */
    public interface DoorWindowSensorLisntener extends SensorInfoListener{

    }
}

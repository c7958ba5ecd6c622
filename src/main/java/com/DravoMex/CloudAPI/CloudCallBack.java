/*
 * Turns cloud server replies and firmware-update replies into messages posted to a ControlHandler.
 * returnMsg records the request id from msg.arg1 in index and parses the JSON envelope through
 * depose into the ts, code, message and data fields. It then calls onSuccess when code is "1" and
 * onFail otherwise. onSuccess switches on index to turn data into typed payloads, posting them
 * with what equal to index and arg1 of 1 for success or 2 for failure. onFail maps timeout markers
 * and server error codes to other messages, and returnUpdateMsg handles update replies on its own
 * path. The parsed fields stay set until the next parse, so the dispatch methods always read the
 * reply from the most recent returnMsg call.
 */
package com.DravoMex.CloudAPI;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CameraAPI.protocol.CamCommand;
import com.DravoMex.Obj.AppConfig;
import com.DravoMex.Obj.Automation;
import com.DravoMex.Obj.BindableDevice;
import com.DravoMex.Obj.CameraInfo;
import com.DravoMex.Obj.DeviceShareInfo;
import com.DravoMex.Obj.DongleInfo;
import com.DravoMex.Obj.EventItem;
import com.DravoMex.Obj.FirmwareInfo;
import com.DravoMex.Obj.GatewayDevice;
import com.DravoMex.Obj.LastState;
import com.DravoMex.Obj.LinkListBean;
import com.DravoMex.Obj.LogList;
import com.DravoMex.Obj.Logo;
import com.DravoMex.Obj.RecordItem;
import com.DravoMex.Obj.Scene;
import com.DravoMex.Obj.SubDevice;
import com.DravoMex.Obj.User;
import com.DravoMex.Obj.UserConnectRecord;
import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One instance is tied to one handler for its whole life, and it keeps per-reply state in fields,
 * so each reply is parsed and dispatched through the same object.
 */
public class CloudCallBack {
    private final static String TAG = "CloudCallBack ";

    /**
     * Holds the reply's "data" object from the last successful depose; every payload-building case
     * in onSuccess reads from it.
     */
    private JSONObject data;

    private long ts;
    /**
     * Set by depose from the reply envelope. "1" means success in returnMsg, and onFail switches
     * on this string to choose which message to post.
     */
    private String code;
    private String message;
    /**
     * Request id taken from msg.arg1 at the start of returnMsg. onSuccess switches on it and uses
     * it as the posted message's what, so receivers can match each result to the request that
     * produced it.
     */
    private int index;

    /**
     * Receives every message this class posts. onSuccess and onFail take it as a parameter, but
     * returnMsg always passes this field.
     */
    private ControlHandler handler;

    /**
     * Protected, so only package code or subclasses create instances, each with the handler that
     * will receive results.
     */
    protected CloudCallBack(ControlHandler handler) {
        this.handler = handler;
    }

    /**
     * Parses the reply envelope into the ts, code, message and data fields. Returns false on an
     * empty string or on any parse or lookup failure, and true only when all four keys are read.
     */
    private boolean depose(String jsonData) {
        // An empty body counts as a failed parse, so returnMsg posts nothing for it.
        if (jsonData.equals("")) {
            return false;
        }
        JSONTokener jsonParser;
        try {
            jsonParser = new JSONTokener(jsonData);
            // The cast fails for a top-level array or a bare value; the broad catch below also
            // turns that into a false return.
            JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
            // The fields are assigned in order, so a failure part way leaves the earlier ones
            // updated. For example, a reply with "ts", "code" and "msg" but no "data" updates
            // code, keeps the old data and returns false.
            ts = jsonObj.getLong("ts");
            code = jsonObj.getString("code");
            message = jsonObj.getString("msg");
            data = jsonObj.getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Handles firmware-update replies outside the envelope parsing in depose. msg.what 22099
     * carries JSON, and any other what carries an ampersand-separated string.
     */
    protected void returnUpdateMsg(Message msg) {
        if (msg.what == 22099) {
            JSONTokener parser = new JSONTokener((String) msg.obj);
            JSONObject obj;
            try {
                obj = (JSONObject) parser.nextValue();
                // On success arg1 is 1, arg2 is the "upgrade" string parsed as an int, and obj is
                // the FirmwareInfo list built from the "data" array.
                handler.obtainMessage(22099, 1, Integer.parseInt(obj.getString("upgrade")),
                        FirmwareInfo.getFormJsonArray(obj.getJSONArray("data"))).sendToTarget();
            } catch (JSONException e) {
                e.printStackTrace();

                // A JSON failure posts 22099 with arg1 2, arg2 -1 and no obj, so receivers must
                // check arg1 before reading obj.
                handler.obtainMessage(22099, 2, -1).sendToTarget();
            }
            // Returning here keeps the JSON reply from also going through the string parsing
            // below.
            return;
        }
        String str = (String) msg.obj;
        if (str != null) {
            Log.d(TAG, "update msg=" + str);
            // Fields are positional, so the order of parts matters and only the first five are
            // read; extra parts are logged but ignored.
            String[] array = str.split("&");
            if (array != null && array.length > 4) {
                for (int i = 0; i < array.length; i++) {
                    Log.d(TAG, "i=" + i + "   =" + array[i]);
                }
                Bundle bundle = new Bundle();
                // Each substring offset drops a fixed-length prefix the same length as the bundle
                // key plus one separator character. For example, "url=abc" loses 4 characters and
                // stores "abc", and "latestversion" is 13 letters, so 14 are dropped.
                bundle.putString("latestversion", array[0].substring(14));//新版本
                bundle.putString("url", array[1].substring(4));//路径
                bundle.putString("fileInfo", array[2].substring(9));
                bundle.putString("upgrade", array[3].substring(8));
                bundle.putString("mandatoryupgrade", array[4].substring(17));
                Log.d(TAG, "bundle latestversion=" + bundle.getString("latestversion"));
                Log.d(TAG, "bundle url=" + bundle.getString("url"));
                Log.d(TAG, "bundle fileInfo=" + bundle.getString("fileInfo"));
                Log.d(TAG, "bundle upgrade=" + bundle.getString("upgrade"));
                Log.d(TAG, "bundle mandatoryupgrade=" + bundle.getString("mandatoryupgrade"));
                // Posts 21025 with the bundle as obj; arg1 and arg2 are left at their default of
                // 0.
                handler.obtainMessage(21025, bundle).sendToTarget();
            } else if (array == null) {
                Log.d(TAG, "update array is null");
            } else {
                // With fewer than five parts nothing is posted; the parts are only logged.
                Log.d(TAG, "update array is not null, length =" + array.length);
                for (int i = 0; i < array.length; i++) {
                    Log.d(TAG, "i=" + i + "   =" + array[i]);
                }
            }
        }
    }

    /**
     * Entry point for envelope-style cloud replies: msg.arg1 is the request id, msg.obj the reply
     * body, and msg.what 102 marks a failed request.
     */
    protected void returnMsg(Context context, Message msg) {
        // index is stored before the handler check, so it changes even when nothing is dispatched.
        index = msg.arg1;
        if (handler == null) {
            return;
        }
        // A what of 102 skips parsing. onFail then looks at arg2 for the timeout and repeat
        // markers before falling back to the code field.
        if (msg.what == 102) {
            onFail(context, msg, handler);
        } else {
            // When depose returns false neither onSuccess nor onFail runs, so the request gets no
            // reply message.
            if (depose((String) msg.obj)) {
                if (code.equals("1")) {
                    onSuccess(context, handler);
                } else {
                    onFail(context, msg, handler);
                }
            }
        }
    }

    /**
     * Reports failures. Request-level markers in arg2 are checked first, then the server's code is
     * mapped to a message whose what is fixed per code rather than equal to index.
     */
    private void onFail(Context context, Message msg, ControlHandler handler) {
        if (handler == null) {
            Log.e(TAG, "cloud failed: handler is null");
            return;
        }

        // For timeouts (20000) and repeated requests (20001) the marker is passed back as arg2
        // with arg1 2 under the request's own index, so the receiver sees it as a failed reply to
        // that request.
        if (msg.arg2 == 20000) { //超时
            Log.e(TAG, "cloud timeout");
            handler.obtainMessage(index, 2, 20000).sendToTarget();
            return;
        } else if (msg.arg2 == 20001) {
            Log.e(TAG, "repeat request");
            handler.obtainMessage(index, 2, 20001).sendToTarget();
            return;
        }

        Log.e(TAG, "cloud failed: " + code);
        // Any code not listed below posts nothing, and the caller gets no reply for that request.
        switch (code) {
            // A code of "1" is handed to onSuccess, so success handling still runs when this
            // method is reached through the what 102 path.
            case "1":
                onSuccess(context, handler);
                break;
            case "1001":
                // Code 1001 reports only for request 21004, and other requests with this code are
                // left silent. It uses handleControlMsg with the same 20002 as code 2001.
                if (index == 21004) {
                    handler.handleControlMsg(context, 20002);
                }
                break;
            case "2000":
                handler.obtainMessage(20003).sendToTarget();
                break;
            case "2001":
                // Codes 2001 and 2002 go through handleControlMsg with the context; the other
                // codes post a plain message with no args or payload.
                handler.handleControlMsg(context, 20002);
                break;
            case "2002":
                handler.handleControlMsg(context, 21071);
                break;
            case "2003":
                handler.obtainMessage(21030).sendToTarget();
                break;
            case "2004":
                handler.obtainMessage(21042).sendToTarget();
                break;
            case "2005":
                handler.obtainMessage(21029).sendToTarget();
                break;
            case "2006":
                handler.obtainMessage(21047).sendToTarget();
                break;
            case "2007":
                handler.obtainMessage(21054).sendToTarget();
                break;
            case "2008":
                handler.obtainMessage(21055).sendToTarget();
                break;
            case "2009":
                handler.obtainMessage(20004).sendToTarget();
                break;
            case "2010":
                handler.obtainMessage(21043).sendToTarget();
                break;
            case "2011":
                handler.obtainMessage(21045).sendToTarget();
                break;
            case "3000":
                handler.obtainMessage(20005).sendToTarget();
                break;
            case "3004":
                handler.obtainMessage(21011).sendToTarget();
                break;
            case "3006":
                handler.obtainMessage(21028).sendToTarget();
                break;
        }
    }

    /**
     * Builds the result for request index from data. Every posted message has what equal to index;
     * arg1 is 1 for success or 2 for failure; arg2 carries -1 or a returned number; obj carries
     * any payload. Cases that are not listed post nothing.
     */
    private void onSuccess(Context context, Handler handler) {
        switch (index) {
            case 21001:
            case 21012:
            case 21015:
            case 21016:
            case 21017:
            case 21018:
            case 21021:
            case 21024:
            case 21031:
            case 21033:
            case 21034:
            case 21035:
            case 21037:
            case 21039:
            case 21040:
            case 21048:
            case 21050:
            case 21053:
            case 21054:
            case 21057:
            case 21058:
            case 21061:
            case 21062:
            case 21063:
            case 21065:
            case 21070:
            case 22200:
                // These requests need only an acknowledgement: arg1 1, arg2 -1, and no payload.
                handler.obtainMessage(index, 1, -1).sendToTarget();
                break;
            case 21008:
                // Same acknowledgement, guarded by a null check on the handler.
                if (handler != null) {
                    handler.obtainMessage(index, 1, -1).sendToTarget();
                }
                break;
            case 21009: // 获得可绑定的所有设备型号列表
                try {
                    // Builds the BindableDevice list. A missing device_model, device_name,
                    // device_logo_url or device_remarks on any item aborts the whole list.
                    JSONArray jsonArrayBindableDevices = data.getJSONArray("allow_binding_device_info_list");
                    if (jsonArrayBindableDevices != null) {
                        ArrayList<BindableDevice> bindableDevices = new ArrayList<BindableDevice>();
                        for (int j = 0; j < jsonArrayBindableDevices.length(); j++) {
                            JSONObject item = jsonArrayBindableDevices.getJSONObject(j);

                            // min_app_version is optional per item; when it is absent the device
                            // is still added with an empty string.
                            String minAppVersion = "";
                            try {
                                minAppVersion = item.getString("min_app_version");
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "GET_ALLOW_BINDING_DEVICE_LIST exception: " + e.getMessage());
                            }
                            bindableDevices.add(new BindableDevice(item.getString("device_model"),
                                    item.getString("device_name"),
                                    item.getString("device_logo_url"),
                                    item.getString("device_remarks"),
                                    minAppVersion));
                        }
                        handler.obtainMessage(index, 1, -1, bindableDevices).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    // This catch only logs, so a failed parse posts no message for the request.
                    e.printStackTrace();
                }
                break;
            case 21010:
                try {
                    // The binding token string is the payload. A missing key posts arg1 2 instead.
                    handler.obtainMessage(index, 1, -1, data.getString("binding_token")).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(index, 2, -1).sendToTarget();
                    e.printStackTrace();
                }
                break;
            case 21011: // 通知设备绑定是否成功
                try {
                    // device_mac is optional and defaults to an empty string, but binding_result
                    // is required; without it the failure message is posted.
                    String macStr = "";
                    try {
                        macStr = data.getString("device_mac");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The numeric binding_result goes in arg2 and the MAC string in obj.
                    handler.obtainMessage(index, 1, data.getInt("binding_result"), macStr).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(index, 2, -1).sendToTarget();
                    e.printStackTrace();
                }
                break;
            case 21013: // 获得设备列表
                try {
                    // Builds CameraInfo objects from device_info_list. One bad item fails the
                    // whole list rather than being skipped.
                    JSONArray jsonArrayDeviceList = data.getJSONArray("device_info_list");
                    if (jsonArrayDeviceList == null) {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                        break;
                    }
                    ArrayList<CameraInfo> list = new ArrayList<>();
                    for (int j = 0; j < jsonArrayDeviceList.length(); j++) {
                        JSONObject item = jsonArrayDeviceList.getJSONObject(j);
                        CameraInfo cameraInfo = new CameraInfo();
                        cameraInfo.setMac(item.getString("mac"));
                        cameraInfo.setEnr(item.getString("enr"));
                        cameraInfo.setP2pID(item.getString("p2p_id"));
                        // p2p_type uses optInt, so a device without it gets 0 instead of aborting
                        // the list like the other keys.
                        cameraInfo.setP2pType(item.optInt("p2p_type"));
                        cameraInfo.setProductModel(item.getString("product_model"));
                        cameraInfo.setProductType(item.getString("product_type"));
                        cameraInfo.setHardwareVersion(item.getString("hardware_ver"));
                        cameraInfo.setFirmwareVersion(item.getString("firmware_ver"));
                        // Only a role of 1 marks the current user as owner; any other number is
                        // non-owner.
                        cameraInfo.setOwner(item.getInt("role") == 1);
                        cameraInfo.setNickName(item.getString("nickname"));
                        cameraInfo.setLogo(new Logo(item.getString("device_logo")));
                        cameraInfo.setOwnerName(item.getString("binding_user_nickname"));
                        cameraInfo.setSsid(item.getString("ssid"));
                        cameraInfo.setIp(item.getString("ip"));
                        list.add(cameraInfo);
                    }
                    handler.obtainMessage(index, 1, -1, list).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure here posts arg2 -2, unlike the -1 used on other failure
                    // paths, so receivers can tell this one apart.
                    handler.obtainMessage(index, 2, -2).sendToTarget();
                    Log.d(TAG, "CLOUD_GET_DEVICE_LIST exception=" + e.getMessage());
                }
                break;
            case 21014: // 获取设备用户列表
                try {
                    // Builds the User list; the device MAC comes from each item, not from the
                    // request.
                    JSONArray jsonArrayDeviceUser = data.getJSONArray("user_info_list");
                    if (jsonArrayDeviceUser != null) {
                        ArrayList<User> list = new ArrayList<>();
                        for (int i = 0; i < jsonArrayDeviceUser.length(); i++) {
                            JSONObject item = jsonArrayDeviceUser.getJSONObject(i);
                            User user = new User();
                            user.setUsername(item.getString("user_name"));
                            user.setNickname(item.getString("nickname"));
                            user.setLogo(new Logo(item.getString("logo")));
                            user.setRole(item.getString("role"));
                            user.setDeviceMac(item.getString("device_mac"));
                            list.add(user);
                        }
                        handler.obtainMessage(index, 1, -1, list).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21019: // 获得分享任务列表
                try {
                    // Builds DeviceShareInfo entries; share_ts is read with getInt, so the value
                    // must fit in an int.
                    JSONArray jsonArrayDeviceSharing = data.getJSONArray("share_info_list");
                    if (jsonArrayDeviceSharing != null) {
                        ArrayList<DeviceShareInfo> list = new ArrayList<>();
                        for (int i = 0; i < jsonArrayDeviceSharing.length(); i++) {
                            JSONObject item = jsonArrayDeviceSharing.getJSONObject(i);
                            DeviceShareInfo deviceShareInfo = new DeviceShareInfo();
                            deviceShareInfo.setShare_id(item.getInt("share_id"));
                            deviceShareInfo.setShare_user_name(item.getString("share_user_name"));
                            deviceShareInfo.setShare_device_mac(item.getString("share_device_mac"));
                            deviceShareInfo.setShare_device_model(item.getString("share_device_model"));
                            deviceShareInfo.setShare_to_user_name(item.getString("share_to_user_name"));
                            deviceShareInfo.setShare_ts(item.getInt("share_ts"));
                            deviceShareInfo.setInfo(item.getString("share_info"));
                            deviceShareInfo.setResult(item.getInt("share_result"));
                            list.add(deviceShareInfo);
                        }
                        handler.obtainMessage(index, 1, -1, list).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21020: // 获取设备警报列表
                try {
                    // Builds alarm RecordItem entries. Any missing key drops the whole list and
                    // posts nothing.
                    JSONArray jsonArrayDeviceAlarm = data.getJSONArray("alarm_info_list");
                    if (jsonArrayDeviceAlarm != null) {
                        ArrayList<RecordItem> list = new ArrayList<>();
                        for (int i = 0; i < jsonArrayDeviceAlarm.length(); i++) {
                            JSONObject item = jsonArrayDeviceAlarm.getJSONObject(i);
                            RecordItem recordItem = new RecordItem();
                            recordItem.setTs(item.getLong("alarm_ts"));
                            // alarm_ts is kept as given and also divided by 1000 for the start
                            // time. For example, 1500 becomes 1 because the long division
                            // truncates.
                            recordItem.setStartTimeInSec(item.getLong("alarm_ts") / 1000);
                            recordItem.setAlarmType(item.getInt("alarm_type"));
                            recordItem.setPicUrl(item.getString("alarm_pic_url"));
                            recordItem.setVideoUrl(item.getString("alarm_video_url"));
                            recordItem.setStorageType(item.getInt("storage_type"));
                            recordItem.setAlarmID(item.getString("alarm_identification"));
                            // Both status values arrive as strings and are parsed to ints; a
                            // non-numeric value throws and ends the case through the catch.
                            recordItem.setAlarm_pic_status(Integer.parseInt(item.getString("alarm_pic_status")));
                            recordItem.setAlarm_video_status(Integer.parseInt(item.getString("alarm_video_status")));
                            recordItem.setDeviceMac(item.getString("device_mac"));
                            // Every alarm from this list is tagged with video type 1.
                            recordItem.setVideoType(1);
                            list.add(recordItem);
                        }
                        Log.d(TAG, "list size=" + list.size());
                        handler.obtainMessage(index, 1, -1, list).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21022: // 获取设备连接记录
                try {
                    // Each connection record gets a new User built from the same item, so user
                    // fields sit beside connect_ts and connect_result.
                    JSONArray jsonArrayDeviceConnected = data.getJSONArray("connect_info_list");
                    if (jsonArrayDeviceConnected != null) {
                        ArrayList<UserConnectRecord> list = new ArrayList<>();
                        for (int i = 0; i < jsonArrayDeviceConnected.length(); i++) {
                            JSONObject item = jsonArrayDeviceConnected.getJSONObject(i);
                            UserConnectRecord userDeviceConnectRecord = new UserConnectRecord();
                            userDeviceConnectRecord.setTs(item.getLong("connect_ts"));
                            userDeviceConnectRecord.setResult(item.getInt("connect_result"));
                            User user = new User();
                            user.setUsername(item.getString("username"));
                            user.setRole(item.getString("role"));
                            user.setNickname(item.getString("nickname"));
                            user.setLogo(new Logo(item.getString("logo")));
                            userDeviceConnectRecord.setUser(user);
                            list.add(userDeviceConnectRecord);
                        }
                        handler.obtainMessage(index, 1, -1, list).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21032:
                try {
                    // The action list is passed on as its raw JSON string, not parsed here.
                    handler.obtainMessage(index, 1, -1, data.getString("action_info_list")).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when the key is missing the reply is reported as success, with an empty
                    // string as payload.
                    handler.obtainMessage(index, 1, -1, "").sendToTarget();
                }
                break;
            case 21036: // 获取情景下载文件列表
                try {
                    // Scenes here take their actions from "scene_data" through Scene.getDataArray;
                    // request 21064 reads "action_list" through getSceneActionData instead.
                    JSONArray jsonArrayActionFileList = data.getJSONArray("scene_info_list");
                    if (jsonArrayActionFileList != null) {
                        ArrayList<Scene> list = new ArrayList<>();
                        for (int i = 0; i < jsonArrayActionFileList.length(); i++) {
                            JSONObject item = jsonArrayActionFileList.getJSONObject(i);
                            Scene scene = new Scene();
                            scene.setName(item.getString("scene_name"));
                            scene.setId(item.getInt("scene_id"));
                            scene.setLogoStr(item.getString("scene_logo"));
                            scene.setDataList(Scene.getDataArray(item.getJSONArray("scene_data")));
                            // Marks each scene as coming from the server, so receivers treat it as
                            // already stored.
                            scene.hasSaved = true;
                            list.add(scene);
                        }
                        Log.d(TAG, "list size=" + list.size());
                        handler.obtainMessage(index, 1, -1, list).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21038: {
                int autoActionId;
                try {
                    // The created id is sent in arg2; when the key is missing 0 is sent, still as
                    // success.
                    autoActionId = data.getInt("auto_action_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    autoActionId = 0;
                }
                handler.obtainMessage(index, 1, autoActionId).sendToTarget();
                break;
            }
            case 21041: {
                // Starts from an empty array, so a missing key still posts a success with whatever
                // Automation.getList makes of an empty array.
                JSONArray actionArray = new JSONArray();
                try {
                    actionArray = data.getJSONArray("auto_action_info_list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.obtainMessage(index, 1, -1, Automation.getList(actionArray)).sendToTarget();
                break;
            }
            case 21049:
                // apply the stored camera settings to the current device
                try {
                    // Each key from CamCommand.defaultParamKeyList is looked up in "setting" by
                    // its decimal string, such as key 12 as "12", and passed to setCamParam on the
                    // ConnectControl instance for C.currentDeviceMac.
                    JSONObject setting = data.getJSONObject("setting");
                    for (int key : CamCommand.defaultParamKeyList) {
                        try {
                            String value = setting.getString("" + key);
                            ConnectControl.instance(C.currentDeviceMac).setCamParam(key, value);
                        } catch (Exception e) {
                            // A missing or failing key is skipped alone, so the remaining keys are
                            // still applied.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success is posted whether or not any setting was applied, including when
                // "setting" itself is missing.
                handler.obtainMessage(index, 1, -1).sendToTarget();
                break;
            case 21051: {
                // Fills one CameraInfo from the top-level data object; the key names match the
                // per-item keys of request 21013.
                CameraInfo cameraInfo = new CameraInfo();
                try {
                    cameraInfo.setMac(data.getString("mac"));
                    cameraInfo.setEnr(data.getString("enr"));
                    cameraInfo.setP2pID(data.getString("p2p_id"));
                    cameraInfo.setP2pType(data.optInt("p2p_type"));
                    cameraInfo.setProductModel(data.getString("product_model"));
                    cameraInfo.setProductType(data.getString("product_type"));
                    cameraInfo.setHardwareVersion(data.getString("hardware_ver"));
                    cameraInfo.setFirmwareVersion(data.getString("firmware_ver"));
                    cameraInfo.setOwner(data.getInt("role") == 1);
                    cameraInfo.setNickName(data.getString("nickname"));
                    cameraInfo.setLogo(new Logo(data.getString("device_logo")));
                    String timezone = data.getString("device_timezone");
                    // An empty device_timezone leaves whatever timezone CameraInfo already holds.
                    if (!timezone.equals("")) {
                        cameraInfo.setTimezone(timezone);
                    }
                    cameraInfo.setOwnerName(data.getString("binding_user_nickname"));
                    cameraInfo.setSsid(data.getString("ssid"));
                    cameraInfo.setIp(data.getString("ip"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted as success even when a key was missing, in which case only the fields set
                // before the failure are filled.
                handler.obtainMessage(index, 1, -1, cameraInfo).sendToTarget();
                break;
            }
            case 21052: {
                // Copies the room fields into a new object. device_list is read first, so if it is
                // missing the room stays empty but is still posted as success.
                JSONObject room = new JSONObject();
                try {
                    JSONArray deviceList = data.getJSONArray("device_list");
                    room.put("room_name", data.get("room_name"));
                    room.put("logo_url", data.get("logo_url"));
                    room.put("remark", data.get("remark"));
                    room.put("device_list", deviceList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.obtainMessage(index, 1, -1, room).sendToTarget();
                break;
            }
            case 21056: {
                int autoId;
                try {
                    // Same pattern as 21038 under a different key: the id goes in arg2, with 0
                    // when it is missing.
                    autoId = data.getInt("auto_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    autoId = 0;
                }
                handler.obtainMessage(index, 1, autoId).sendToTarget();
                break;
            }
            case 21059: {
                JSONArray autoArray = new JSONArray();
                try {
                    // An empty array is kept when auto_list is missing, so a success is still
                    // posted.
                    autoArray = data.getJSONArray("auto_list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.obtainMessage(index, 1, -1, Automation.getAutoList(autoArray)).sendToTarget();
                break;
            }
            case 21060: {
                String providerList;
                try {
                    // The provider list is passed on as its raw string, or an empty string when
                    // the key is missing.
                    providerList = data.getString("provider_list");
                } catch (Exception e) {
                    e.printStackTrace();
                    providerList = "";
                }
                handler.obtainMessage(index, 1, -1, providerList).sendToTarget();
                break;
            }
            case 21064:
                try {
                    // Unlike 21036, the logo comes from "logo_url" and actions are parsed from
                    // "action_list".
                    JSONArray jsonArraySceneList = data.getJSONArray("scene_list");
                    if (jsonArraySceneList != null) {
                        ArrayList<Scene> list = new ArrayList<>();
                        for (int i = 0; i < jsonArraySceneList.length(); i++) {
                            JSONObject item = jsonArraySceneList.getJSONObject(i);
                            Scene scene = new Scene();
                            scene.setName(item.getString("scene_name"));
                            scene.setId(item.getInt("scene_id"));
                            scene.setLogoStr(item.getString("logo_url"));
                            scene.setDataList(Scene.getSceneActionData(item.getJSONArray("action_list")));
                            scene.hasSaved = true;
                            list.add(scene);
                        }
                        Log.d(TAG, "list size=" + list.size());
                        handler.obtainMessage(index, 1, -1, list).sendToTarget();
                    } else {
                        handler.obtainMessage(index, 2, -1).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21066: {
                new JSONArray();
                ArrayList<LogList> logList = new ArrayList<>();
                try {
                    // Builds one LogList per entry, with its action results parsed from
                    // action_result_list.
                    JSONArray logLists = data.getJSONArray("log_list");
                    for (int i = 0; i < logLists.length(); i++) {
                        JSONObject dataJSONObject = logLists.getJSONObject(i);
                        LogList sceneList = new LogList();
                        sceneList.setLogID(dataJSONObject.getString("log_id"));
                        sceneList.setLogSourceType(dataJSONObject.getInt("log_source_type"));
                        sceneList.setLogScourceName(dataJSONObject.getString("log_source_name"));
                        sceneList.setExecuteTs(dataJSONObject.getLong("execute_ts"));
                        sceneList.setExecuteResult(dataJSONObject.getInt("execute_result"));
                        sceneList.setLoaActionData(LogList.getLogActionData(dataJSONObject.getJSONArray("action_result_list")));
                        logList.add(sceneList);
                    }
                    handler.obtainMessage(index, 1, -1, logList).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 21068: { // 获取app相关配置
                new JSONArray();
                ArrayList<AppConfig> list = new ArrayList<>();
                try {
                    // Turns config_list into key/value AppConfig pairs, logging each pair as it is
                    // read.
                    JSONArray arry = data.getJSONArray("config_list");
                    for (int i = 0; i < arry.length(); i++) {
                        JSONObject o = arry.getJSONObject(i);
                        AppConfig appConfig = new AppConfig();
                        appConfig.setAppConfigKey(o.getString("key"));
                        appConfig.setAppConfigValue(o.getString("value"));
                        list.add(appConfig);
                        Log.i(TAG, "============appConfigKey==" + appConfig.getAppConfigKey() + "====appConfigValue===" + appConfig.getAppConfigValue());
                    }
                    handler.obtainMessage(index, 1, -1, list).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 21073:
                try {
                    RecordItem recordItem = new RecordItem();
                    // A single alarm with the same keys and conversions as each item of request
                    // 21020, including the division of alarm_ts by 1000 and the fixed video type
                    // 1.
                    recordItem.setTs(data.getLong("alarm_ts"));
                    recordItem.setStartTimeInSec(data.getLong("alarm_ts") / 1000);
                    recordItem.setAlarmType(data.getInt("alarm_type"));
                    recordItem.setPicUrl(data.getString("alarm_pic_url"));
                    recordItem.setVideoUrl(data.getString("alarm_video_url"));
                    recordItem.setStorageType(data.getInt("storage_type"));
                    recordItem.setAlarmID(data.getString("alarm_identification"));
                    recordItem.setAlarm_pic_status(Integer.parseInt(data.getString("alarm_pic_status")));
                    recordItem.setAlarm_video_status(Integer.parseInt(data.getString("alarm_video_status")));
                    recordItem.setDeviceMac(data.getString("device_mac"));
                    recordItem.setVideoType(1);
                    handler.obtainMessage(index, 1, -1, recordItem).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike 21020, a failure here posts arg1 2 so the receiver always hears back.
                    handler.obtainMessage(index, 2, -1).sendToTarget();
                }
                break;
            case 22033:
                try {
                    // The whole data object is passed on unparsed for the receiver to read.
                    handler.obtainMessage(index, 1, -1, data).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22038: {
                new JSONArray();
                ArrayList<SubDevice> subDeviceList = new ArrayList<>();
                try {
                    // Each sub-device needs a nested last_state object; a missing one aborts the
                    // list and nothing is posted.
                    JSONArray array = data.getJSONArray("sub_device_list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONObject lastState = object.getJSONObject("last_state");
                        LastState lastState1 = new LastState(lastState.getInt("state_category"), lastState.getString("state_value"), lastState.getLong("state_ts"));
                        SubDevice subDevice = new SubDevice(object.getString("device_mac"),
                                object.getInt("view_state"), lastState1);
                        subDeviceList.add(subDevice);
                    }
                    handler.obtainMessage(index, 1, -1, subDeviceList).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 22115: {
                new JSONArray();
                ArrayList<GatewayDevice> gatewayDevices = new ArrayList<>();
                try {
                    // Builds a GatewayDevice for each device_list entry, with conn_state read as
                    // an int.
                    JSONArray deviceArray = data.getJSONArray("device_list");
                    for (int i = 0; i < deviceArray.length(); i++) {
                        JSONObject item = deviceArray.getJSONObject(i);
                        gatewayDevices.add(new GatewayDevice(item.getString("mac"),
                                item.getString("product_model"),
                                item.getString("product_type"),
                                item.getInt("conn_state")));
                    }
                    handler.obtainMessage(index, 1, -1, gatewayDevices).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 22116:
                try {
                    // Posts the binding token as payload, the same way as request 21010, but a
                    // missing key posts nothing instead of a failure.
                    handler.obtainMessage(index, 1, -1, data.getString("binding_token")).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22117:
                try {
                    // Unlike 21011, device_mac is required here; binding_result goes in arg2.
                    handler.obtainMessage(index, 1, data.getInt("binding_result"),
                            data.getString("device_mac")).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22119:
                try {
                    // The push switch value is passed on as a string.
                    handler.obtainMessage(index, 1, -1, data.getString("push_switch")).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22120:
            case 22121:
                // These acknowledgements carry an Integer of -1 as obj in addition to arg2 -1.
                handler.obtainMessage(index, 1, -1, Integer.valueOf(-1)).sendToTarget();
                break;
            case 22122:
                try {
                    // All five fields are required; any missing one posts nothing.
                    DongleInfo dongleInfo = new DongleInfo(data.getString("device_mac"),
                            data.getString("product_model"),
                            data.getString("product_type"),
                            data.getString("hardware_ver"),
                            data.getString("firmware_ver"));
                    handler.obtainMessage(index, 1, -1, dongleInfo).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22123:
                try {
                    // Each link entry needs both link_device_mac and link_device_model.
                    JSONArray linkDeviceArray = data.getJSONArray("link_device_list");
                    ArrayList<LinkListBean> linkList = new ArrayList<>();
                    for (int i = 0; i < linkDeviceArray.length(); i++) {
                        JSONObject item = linkDeviceArray.getJSONObject(i);
                        linkList.add(new LinkListBean(item.getString("link_device_mac"),
                                item.getString("link_device_model")));
                    }
                    handler.obtainMessage(index, 1, -1, linkList).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22124:
            case 22125:
            case 22201:
            case 22202:
            case 23001:
            case 23002:
                // These requests pass on the raw data object, like 22033 but without a try block.
                handler.obtainMessage(index, 1, -1, data).sendToTarget();
                break;
            case 22126:
                try {
                    // Builds EventItem entries. Picture and video details come from file_list and
                    // linked devices from event_params.
                    JSONArray jsonEventDeviceAlarm = data.getJSONArray("event_list");
                    if (jsonEventDeviceAlarm != null) {
                        ArrayList<EventItem> list1 = new ArrayList<>();
                        for (int i = 0; i < jsonEventDeviceAlarm.length(); i++) {
                            JSONObject item = jsonEventDeviceAlarm.getJSONObject(i);
                            EventItem eventItem = new EventItem();
                            eventItem.setEventID(item.getString("event_id"));
                            eventItem.setDeviceMac(item.getString("device_mac"));
                            eventItem.setEventModel(item.getString("device_model"));
                            eventItem.setEvent_category(item.getInt("event_category"));
                            eventItem.setEvent_value(item.getString("event_value"));
                            eventItem.setEvent_ts(item.getLong("event_ts"));
                            JSONArray fileList;
                            // isNull is true both for an absent key and for a JSON null, so either
                            // one leaves the event without file details.
                            if (item.isNull("file_list")) {
                                fileList = null;
                            } else {
                                fileList = item.getJSONArray("file_list");
                            }
                            if (fileList != null && fileList.length() > 0) {
                                for (int j = 0; j < fileList.length(); j++) {
                                    JSONObject fileItem = fileList.getJSONObject(j);
                                    // Type 1 fills the picture fields and type 2 fills the video
                                    // fields; other types are ignored. A later file of the same
                                    // type overwrites an earlier one.
                                    if (fileItem.getInt("type") == 1) {
                                        eventItem.setPicUrl(fileItem.getString("url"));
                                        eventItem.setAlarm_pic_status(fileItem.getInt("status"));
                                        eventItem.setAlarm_pic_encryption_algorithm(fileItem.getInt("en_algorithm"));
                                        eventItem.setAlarm_pic_encryption_password(fileItem.getString("en_password"));
                                    } else if (fileItem.getInt("type") == 2) {
                                        eventItem.setVideoUrl(fileItem.getString("url"));
                                        eventItem.setAlarm_video_status(fileItem.getInt("status"));
                                        eventItem.setAlarm_video_encryption_algorithm(fileItem.getInt("en_algorithm"));
                                        eventItem.setAlarm_video_encryption_password(fileItem.getString("en_password"));

                                        eventItem.setVideoType(1);
                                    }
                                }
                            }
                            JSONArray linkMacArray;
                            // event_params is required, so an event without it aborts the whole
                            // list.
                            JSONObject eventParams = item.getJSONObject("event_params");
                            if (eventParams.isNull("link_device_mac_list")) {
                                linkMacArray = null;
                            } else {
                                linkMacArray = eventParams.getJSONArray("link_device_mac_list");
                            }
                            // The link MAC list is set only when it has at least one entry;
                            // otherwise the EventItem keeps its default.
                            if (linkMacArray != null && linkMacArray.length() > 0) {
                                ArrayList<String> arrayList = new ArrayList<>();
                                for (int j = 0; j < linkMacArray.length(); j++) {
                                    arrayList.add(linkMacArray.getString(j));
                                }
                                eventItem.setEventLinkMacList(arrayList);
                            }
                            list1.add(eventItem);
                        }
                        Log.d(TAG, "list size=" + list1.size());
                        handler.obtainMessage(index, 1, -1, list1).sendToTarget();
                    }
                } catch (Exception e) {
                    // Any failure posts nothing for this request, including failures in later
                    // events after earlier ones were parsed.
                    e.printStackTrace();
                }
                break;
            case 22137: {
                // Builds device detail from data. Several keys differ from 21051, such as
                // timezone_name and user_role, and properties come from property_list by pid.
                CameraInfo cameraInfo = new CameraInfo();
                try {
                    cameraInfo.setMac(data.getString("mac"));
                    cameraInfo.setEnr(data.getString("enr"));
                    cameraInfo.setNickName(data.getString("nickname"));
                    String timezone = data.getString("timezone_name");
                    // An empty timezone_name leaves the CameraInfo default in place.
                    if (!timezone.equals("")) {
                        cameraInfo.setTimezone(timezone);
                    }
                    cameraInfo.setProductModel(data.getString("product_model"));
                    cameraInfo.setProductType(data.getString("product_type"));
                    cameraInfo.setHardwareVersion(data.getString("hardware_ver"));
                    cameraInfo.setFirmwareVersion(data.getString("firmware_ver"));
                    cameraInfo.setOwner(data.getInt("user_role") == 1);
                    cameraInfo.setOwnerName(data.getString("binding_user_nickname"));
                    cameraInfo.setParent_device_mac(data.getString("parent_device_mac"));
                    cameraInfo.setP2pID(data.getString("p2p_id"));
                    cameraInfo.setP2pType(data.optInt("p2p_type"));
                    cameraInfo.setSsid(data.getString("ssid"));
                    // Both timestamps use optLong and default to 0 when absent, so they never
                    // abort the parse.
                    cameraInfo.setFirst_activation_ts(data.optLong("first_activation_ts"));
                    cameraInfo.setFirst_binding_ts(data.optLong("first_binding_ts"));
                    // device properties, keyed by pid
                    JSONArray propertyList = data.getJSONArray("property_list");
                    // Each property is matched against every pid check, and unknown pids are
                    // ignored.
                    for (int i = 0; i < propertyList.length(); i++) {
                        JSONObject property = propertyList.getJSONObject(i);
                        String value = property.getString("value");
                        if (property.getString("pid").equals("P1304")) {
                            // Values that are not all digits give a state of 0. For example, "-60"
                            // contains a minus sign, so the state is 0 while setRssi still keeps
                            // the raw "-60".
                            cameraInfo.setRssi_state(TextUtils.isDigitsOnly(value)
                                    ? Integer.parseInt(value) : 0);
                            cameraInfo.setRssi(value);
                        }
                        if (property.getString("pid").equals("P1329")) {
                            cameraInfo.setVoltage_state(TextUtils.isDigitsOnly(value)
                                    ? Integer.parseInt(value) : 0);
                        }
                        if (property.getString("pid").equals("P3")) {
                            // The flag is true only for a digits-only value equal to 1; "0", "2"
                            // or any non-digit text gives false.
                            cameraInfo.setOpen(TextUtils.isDigitsOnly(value)
                                    && Integer.parseInt(value) == 1);
                        }
                        if (property.getString("pid").equals("P5")) {
                            cameraInfo.setOnline(TextUtils.isDigitsOnly(value)
                                    && Integer.parseInt(value) == 1);
                        }
                        // This check uses optString, while the checks above use getString for pid.
                        if (property.optString("pid").equals("P1303")) {
                            cameraInfo.setVoltage(value);
                        }
                    }
                    JSONObject deviceSetting = data.optJSONObject("device_setting");
                    if (deviceSetting != null) {
                        // The light switch capability is inferred only from the presence of an
                        // "F2" key, whatever its value.
                        cameraInfo.setDongleLightSwitchFunction(deviceSetting.has("F2"));
                    }
                    // An absent device_logo gives a Logo built from an empty string rather than
                    // leaving the logo unset.
                    cameraInfo.setLogo(data.has("device_logo")
                            ? new Logo(data.optString("device_logo")) : new Logo(""));
                    cameraInfo.setIp(data.optString("ip"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted as success even after a failure part way, carrying only the fields set
                // before the failing key.
                handler.obtainMessage(index, 1, -1, cameraInfo).sendToTarget();
                break;
            }
        }
    }
}

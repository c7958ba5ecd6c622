/*
 * Holds a sensor device's state (voltage, enable and hot-button flags, bound sub-token, last event
 * log) on top of the HLDeviceInfo fields. The state is filled from a JSON object or from single
 * property updates. Requests to CloudApi pass this object's handler.
 * SensorInfoHandler.handleMessage then switches on msg.what, updates the fields and reports
 * through the listener. The listener is held in a static field, so every instance reports to
 * whichever listener was set last.
 */
package com.DravoMex.Obj.infos;

import android.os.Message;

import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器info
 */
public class HLSensorInfo extends HLDeviceInfo
		implements Serializable {

	public final static String TAG = "HLSensor";

	/**
	 * Filled either from the JSON key "voltage" or from property P1303; the property path stores
	 * only 0 or 1.
	 */
	private int voltage = 0;
	private boolean isEnable = false;
	private boolean isHotButton = true;
	private String bindSubToken = "";
	HLDeviceProperty property = HLDeviceProperty.getInstance();
	/**
	 * Static, so calling setSensorInfoListener on any instance replaces the listener that every
	 * HLSensorInfo notifies.
	 */
	private static SensorInfoListener listener;
	/**
	 * Starts as an empty DeviceLog and is changed in place by message 22125, so a reference taken
	 * from getmLastDeviceLog sees later updates.
	 */
	private DeviceLog mLastDeviceLog = new DeviceLog();
	/**
	 * Compared with property.getP3() to decide whether a rejected or failed set-property reply
	 * drops conn_state to 0.
	 */
	private String curSetProperty = "";
	/**
	 * Passed to each CloudApi request made here; SensorInfoHandler.handleMessage dispatches the
	 * replies by msg.what.
	 */
	private SensorInfoHandler handler = new SensorInfoHandler();

	public boolean isEnable() {
		return isEnable;
	}

	protected void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public boolean isHotButton() {
		return isHotButton;
	}

	protected void setHotButton(boolean isHotButton) {
		this.isHotButton = isHotButton;
	}

	public String getBindSubToken() {
		return bindSubToken;
	}

	protected void setBindSubToken(String bindSubToken) {
		this.bindSubToken = bindSubToken;
	}

	public int getVoltage() {
		return voltage;
	}

	protected void setVoltage(int voltage) {
		this.voltage = voltage;
	}

	public DeviceLog getmLastDeviceLog() {
		return mLastDeviceLog;
	}

	protected void setmLastDeviceLog(DeviceLog mLastDeviceLog) {
		this.mLastDeviceLog = mLastDeviceLog;
	}

	protected Boolean initInfoFromJson(JSONObject obj) {
		// Keeps the base parse result but forces false when "voltage" is missing or not an int;
		// voltage then keeps its old value.
		Boolean res = super.initBaseInfoFromJson(obj);

		try {
			setVoltage(obj.getInt("voltage"));
		} catch (Exception e) {
			res = false;
		}
		return res;
	}

	@Override
	/**
	 * 解析电量和信号
	 */
	protected void initInfoFromProperty(String pID, String propertyValue) {
		super.initInfoFromProperty(pID, propertyValue);
		if (pID.equals(property.getP1303())) {
			// Only the exact string "1" gives 1; "0", an empty string or any other text gives 0.
			setVoltage(propertyValue.equals("1") ? 1 : 0);
		}
		if (pID.equals(property.getP1304())) {
			setRssi(propertyValue.equals("1") ? 1 : 0);
		}
	}



	private void updateSetProperty(JSONObject obj, int errorCode) {
		try {
			// A missing "result" key throws JSONException, which is only printed, so no listener
			// is called.
			int ret = obj.getInt("result");
			Log.i(TAG, "set property`s result : " + ret);
			switch (ret) {
				// result 1 notifies both listeners
				case 1:
					getListener().onUpdateDeviceInfo();
				case 2:
					getListener().onUpdateDeviceInfoSetting();
					break;
				// Result 3 resets the connection state only for error code 3019 on property P3,
				// while result 4 does so for any error code.
				case 3:
					if (errorCode == 3019 && curSetProperty.equals(property.getP3())) {
						setConn_state(0);
						getListener().onUpdateDeviceInfo();
					}
					break;
				case 4:
					if (curSetProperty.equals(property.getP3())) {
						setConn_state(0);
						getListener().onUpdateDeviceInfo();
					}
					break;
				default:
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	
	protected class SensorInfoHandler extends DeviceInfoHandler {
		protected SensorInfoHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				/**
				 * 设置推送状态
				 */
				case 22120:
					if (msg.arg1 == 1) {
						Log.d(TAG, "设置 推送状态 成功");
						getListener().onUpdateDeviceInfo();
					} else {
						Log.d(TAG, "设置 推送状态 失败");
						getListener().onUpdateDeviceInfoFaild();
					}
					break;
				/**
				 * 获取推送状态
				 */
				case 22119:
					// msg.obj is cast to String, and anything other than "1" turns push off;
					// success updates the field without calling the listener.
					if (msg.arg1 == 1 && msg.obj != null) {
						if (((String) msg.obj).isEmpty() || !((String) msg.obj).equals("1")) {
							setPush_switch(0);
						} else {
							setPush_switch(1);
						}
						Log.d(TAG, "获取推送状态成功");
					} else {
						getListener().onUpdateDeviceInfoFaild();
					}
					break;
				/**
				 * 设置传感器 状态
				 */
				case 22121:
					if (msg.arg1 == 1) {
						Log.d(TAG, "设置传感器 状态 成功");
					} else {
						Log.d(TAG, "设置传感器 状态 失败");
						getListener().onUpdateDeviceInfoFaild();
					}
					break;
				/**
				 * 获取最后一条日志消息
				 */
				case 22125:
					if (msg.arg1 == 1 && msg.obj != null) {
						Log.i(TAG, "getLastEvent success");
						JSONObject data = (JSONObject) msg.obj;
						try {
							// Fields are set one at a time, so if a later key is missing the
							// earlier ones stay updated and the listener below is still notified.
							mLastDeviceLog.setState_ts(data.getLong("event_ts"));
							mLastDeviceLog.setState_category(data.getInt("event_category"));
							mLastDeviceLog.setState_value(data.getString("event_value"));
							mLastDeviceLog.setEvent_id(data.getString("event_id"));
							JSONObject params = data.getJSONObject("event_params");
							JSONArray array;
							if (params.isNull("link_device_mac_list")) {
								array = null;
							} else {
								array = params.getJSONArray("link_device_mac_list");
							}
							// An absent, null or empty MAC list leaves the list already stored in
							// mLastDeviceLog unchanged.
							if (array != null && array.length() > 0) {
								ArrayList<String> mac_list = new ArrayList<>();
								for (int i = 0; i < array.length(); ++i) {
									mac_list.add(array.getString(i));
								}
								mLastDeviceLog.setEventLinkMacList(mac_list);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						getListener().onUpdateDeviceInfo();
					} else {
						Log.i(TAG, "getLastEvent failed");
						getListener().onUpdateDeviceInfoFaild();
					}
					break;
				/**
				 * 绑定的subToken改变
				 */
				case 22116:
					if (msg.arg1 == 1 && msg.obj != null) {
						setBindSubToken((String) msg.obj);
						listener.onBindSubTokenChange();
					} else {
						listener.getBindSubTokenFailed();
					}
					break;
				/**
				 * 设置属性
				 */
				case 22202:
					if (msg.arg1 == 1 && msg.obj != null) {
						updateSetProperty((JSONObject) msg.obj, msg.arg2);
					} else {
						// A failed set with error 3019 on P3 drops conn_state to 0 but, unlike the
						// success path, calls no listener.
						if (msg.arg2 == 3019 && curSetProperty.equals(property.getP3())) {
							setConn_state(0);
						}
					}
					break;
				case 22224:
					if (msg.arg1 != 1) {
						getListener().onUpdateDeviceInfoFaild();
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 设置 传感器开启或者关闭
	 */
	public void setSensorViewState(int state) {
		CloudApi.instance().setSensorState(handler, getMac(), state);
	}

	public void getEventList(String eventCategory, long start_ts, long end_ts, int page_index,
			int page_size) {
		CloudApi.instance().getEventMessgeList(handler, getMac(), eventCategory, end_ts, start_ts,
				page_index, page_size);
	}

	private void getLastLogList() {
		CloudApi.instance().getLastEvent(handler, getMac(), getProduct_model());
	}

	public interface SensorInfoListener extends DeviceInfoListener {
		/**
		 * 绑定的sub Token改变
		 */
		public void onBindSubTokenChange();

		/**
		 * 获取绑定的sub Token失败
		 */
		public void getBindSubTokenFailed();
	}

	public SensorInfoListener getListener() {
		return listener;
	}

	public void setSensorInfoListener(SensorInfoListener listener) {
		HLSensorInfo.listener = listener;
	}

	public void getDevicePushState() {

	}

	public void setDevicePushState(String obj) {

	}

	/** A property value read as a number; a value that is not a number gives 0. */
	protected static int parseIntOrZero(String value) {
		try {
			// Spaces are trimmed first, so " 42 " gives 42 while "4x" throws NumberFormatException
			// and gives 0.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}


}

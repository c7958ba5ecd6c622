/*
 * Base device record that can be filled in three ways: from a cloud JSON object
 * (initBaseInfoFromJson), from single property updates (initInfoFromProperty), or by copying
 * another instance (copySomeInfo). It also owns a control Handler and a CommandTreatment built
 * from that handler. The handler has to be set before initTreatment is called. Renaming works in
 * two steps. setDeviceInfo keeps the requested name in lNickName and sends the request through
 * CloudApi with this instance's DeviceInfoHandler. The inner handler then stores the name and
 * tells the static listener.
 */
package com.DravoMex.Obj.infos;

import android.os.Handler;
import android.os.Message;

import com.DravoMex.CameraAPI.protocol.CommandTreatment;
import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.CloudAPI.ControlHandler;
import com.DravoMex.utils.C;
import com.DravoMex.utils.Log;

import org.json.JSONObject;

public class HLDeviceInfo {
	
	private final String TAG = "HLDeviceInfo";
	
	private String Mac  = "";
	private String Enr  = "";
	private String Nick_name  = "";
	private String Timezone_name  = "";
	private String Product_model  = "";
	private String Product_model_logo_url  = "";
	private String Product_type  = "";
	private String Hardware_ver  = "";
	private String Firmware_ver  = "";
	private String Latest_firmware_version = "";
	private int User_role  = 0;
	private String Binding_user_nickname  = "";
	private int Conn_state  = 0;
	private int Power_state = 0;
	private long Conn_state_ts  = 0;
	
	private int Push_switch = 0;
	private int Is_in_auto  = 0;
	private int Event_master_switch = 0;
	private long First_activation_ts  = 0;
	private long First_binding_ts  = 0;
	private int Rssi  = 0;
	
	
	/**
	 * Stays null until initTreatment runs with a control handler present, or setCommandTreatment
	 * supplies one.
	 */
	private CommandTreatment commandTreatment = null;
	private Handler     controlHandler = null;
	
	/**
	 * Public and mutable; defaults to NORMAL.
	 */
	public Type type = Type.NORMAL;
	
	/**
	 * One handler per instance. Being an inner class, it writes to this instance's Nick_name.
	 */
	private DeviceInfoHandler   handler = new DeviceInfoHandler();
	/**
	 * Pending nickname from the latest setDeviceInfo call. A second call before the reply
	 * overwrites it, so the reply commits the newer name.
	 */
	private String lNickName;
	
	/**
	 * Protected, so instances come only from subclasses or from this package.
	 */
	protected HLDeviceInfo() {
	}
	
	/**
	 * Does nothing while controlHandler is null. setControlHandler must come first, otherwise
	 * commandTreatment is left unchanged.
	 */
	protected void initTreatment(String param) {
		if (controlHandler == null) {
			return;
		}
		commandTreatment = new CommandTreatment(getControlHandler(), param);
		Log.i(TAG, "constructor initTreatment, isUseHD=" + C.isEnableHardDecode);
	}

	protected CommandTreatment getCommandTreatment() {
		return commandTreatment;
	}
	
	protected void setCommandTreatment(CommandTreatment c) {
		commandTreatment = c;
	}
	
	protected void setMac(String mac) {
		this.Mac = mac;
	}

	public String getMac() {
		return this.Mac;
	}
	
	public Handler getControlHandler() {
		return controlHandler;
	}
	
	protected void setControlHandler(Handler controlHandler) {
		this.controlHandler = controlHandler;
	}

	
	public String getEnr() {
		return Enr;
	}

	protected void setEnr(String enr) {
		Enr = enr;
	}

	
	
	public String getNick_name() {
		return Nick_name;
	}

	protected void setNick_name(String nick_name) {
		Nick_name = nick_name;
	}

	
	
	public String getTimezone_name() {
		return Timezone_name;
	}

	protected void setTimezone_name(String timezone_name) {
		Timezone_name = timezone_name;
	}

	
	
	public String getProduct_model() {
		return Product_model;
	}

	protected void setProduct_model(String product_model) {
		Product_model = product_model;
	}
	
	public String getProduct_model_logo_url() {
		return Product_model_logo_url;
	}

	protected void setProduct_model_logo_url(String product_model_logo_url) {
		Product_model_logo_url = product_model_logo_url;
	}
	
	
	
	public String getProduct_type() {
		return Product_type;
	}

	protected void setProduct_type(String product_type) {
		Product_type = product_type;
	}

	
	
	public String getHardware_ver() {
		return Hardware_ver;
	}

	protected void setHardware_ver(String hardware_ver) {
		Hardware_ver = hardware_ver;
	}

	
	
	public String getFirmware_ver() {
		return Firmware_ver;
	}

	protected void setFirmware_ver(String firmware_ver) {
		Firmware_ver = firmware_ver;
	}

	
	
	public String getLatestFirmwareVersion() {
		return Latest_firmware_version;
	}

	protected void setLatestFirmwareVersion(String latest_firmware_version) {
		Latest_firmware_version = latest_firmware_version;
	}

	
	
	public int getUser_role() {
		return User_role;
	}

	protected void setUser_role(int user_role) {
		User_role = user_role;
	}

	
	
	public String getBinding_user_nickname() {
		return Binding_user_nickname;
	}

	protected void setBinding_user_nickname(String binding_user_nickname) {
		Binding_user_nickname = binding_user_nickname;
	}

	
	
	public int getConn_state() {
		return Conn_state;
	}

	protected void setConn_state(int conn_state) {
		Conn_state = conn_state;
	}

	public int getPower_state() {
		return this.Power_state;
	}

	public void setPower_state(int power) {
		this.Power_state = power;
	}
	
	
	public long getConn_state_ts() {
		return Conn_state_ts;
	}
	
	protected void setConn_state_ts(long conn_state_ts) {
		Conn_state_ts = conn_state_ts;
	}
	

	public int getPush_switch() {
		return Push_switch;
	}

	protected void setPush_switch(int push_switch) {
		Push_switch = push_switch;
	}

	
	
	public int getIs_in_auto() {
		return Is_in_auto;
	}

	protected void setIs_in_auto(int is_in_auto) {
		Is_in_auto = is_in_auto;
	}

	
	
	public int getEvent_master_switch() {
		return Event_master_switch;
	}

	protected void setEvent_master_switch(int event_master_switch) {
		Event_master_switch = event_master_switch;
	}
	
	public long getFirst_activation_ts() {
		return First_activation_ts;
	}
	
	protected void setFirst_activation_ts(long first_activation_ts) {
		First_activation_ts = first_activation_ts;
	}
	
	public long getFirst_binding_ts() {
		return First_binding_ts;
	}
	
	protected void setFirst_binding_ts(long first_binding_ts) {
		First_binding_ts = first_binding_ts;
	}
	
	
	
	public int getRssi() {
		return Rssi;
	}
	public void setRssi(int rssi) {
		this.Rssi = rssi;
	}
	

	
	
	
	
	
	/**
	 * Copies ten identity and state fields from deviceInfo. Timezone, user role, binding nickname,
	 * timestamps, switches, rssi, latest firmware version, type and the handler objects are not
	 * copied.
	 */
	protected void copySomeInfo(HLDeviceInfo deviceInfo) {
		this.setMac(deviceInfo.getMac());
		this.setEnr(deviceInfo.getEnr());
		this.setNick_name(deviceInfo.getNick_name());
		this.setProduct_model(deviceInfo.getProduct_model());
		this.setProduct_type(deviceInfo.getProduct_type());
		this.setHardware_ver(deviceInfo.getHardware_ver());
		this.setFirmware_ver(deviceInfo.getFirmware_ver());
		this.setConn_state(deviceInfo.getConn_state());
		this.setPower_state(deviceInfo.getPower_state());
		this.setProduct_model_logo_url(deviceInfo.getProduct_model_logo_url());
	}
	
	/**
	 * Fields are set in the order listed, and getString or getInt throw on a missing or mistyped
	 * key. Any exception returns false, but fields set before it keep their new values. For
	 * example, if "rssi" is absent, everything else is updated and the result is still false.
	 */
	protected Boolean initBaseInfoFromJson(JSONObject json) {
		try {
			this.setMac(json.getString("mac"));
			this.setEnr(json.getString("enr"));
			this.setNick_name(json.getString("nickname"));
			this.setTimezone_name(json.getString("timezone_name"));
			this.setProduct_model(json.getString("product_model"));
			this.setProduct_model_logo_url(json.getString("product_model_logo_url"));
			this.setProduct_type(json.getString("product_type"));
			this.setHardware_ver(json.getString("hardware_ver"));
			this.setFirmware_ver(json.getString("firmware_ver"));
			this.setUser_role(json.getInt("user_role"));
			this.setBinding_user_nickname(json.getString("binding_user_nickname"));
			this.setConn_state(json.getInt("conn_state"));
			// Integer division by 1000 drops the remainder, so 12345 is stored as 12.
			this.setConn_state_ts(json.getLong("conn_state_ts") / 1000);
			
			this.setPush_switch(json.getInt("push_switch"));
			this.setIs_in_auto(json.getInt("is_in_auto"));
			// Optional key. When it is absent, Event_master_switch keeps its previous value.
			if (json.has("event_master_switch")) {
				this.setEvent_master_switch(json.getInt("event_master_switch"));
			}
			// optLong gives 0 when the key is missing, so these two timestamps never cause a false
			// result.
			this.setFirst_activation_ts(json.optLong("first_activation_ts"));
			this.setFirst_binding_ts(json.optLong("first_binding_ts"));
			this.setRssi(json.getInt("rssi"));
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * pId is compared with the shared HLDeviceProperty ids P1 to P5, each mapped to one int field.
	 * A value of exactly "1" stores 1 and any other string stores 0, so "true" stores 0. pId must
	 * be non-null, and pValue must be non-null whenever its pId matches.
	 */
	protected void initInfoFromProperty(String pId, String pValue) {
		
		HLDeviceProperty property = HLDeviceProperty.getInstance();
		
		if (pId.equals(property.getP1()))
			setPush_switch(pValue.equals("1")? 1:0);

		if (pId.equals(property.getP2()))
			setIs_in_auto(pValue.equals("1")? 1:0);
		
		if (pId.equals(property.getP3())) 
			setPower_state(pValue.equals("1")? 1:0);
		
		if (pId.equals(property.getP4()))
			setEvent_master_switch(pValue.equals("1")? 1:0);
		
		if (pId.equals(property.getP5()))
			setConn_state(pValue.equals("1")? 1:0);
		
		if (pId.equals(property.getP6())) {
		}
		
		if (pId.equals(property.getP7())) {
		}
		
		if (pId.equals(property.getP8())) {
		}
		
		if (pId.equals(property.getP9())) {
		}
		
		if (pId.equals(property.getP10())) {
		}
	}
	
	
	public interface DeviceInfoListener{
		public void onUpdateDeviceInfo();
		public void onUpdateDeviceInfoSetting();
		public void onUpdateDeviceInfoFaild();
		public void onUpdateDeviceName(boolean isSuccess);
	}
	/**
	 * Static, so one listener is shared by every instance, and the most recent
	 * setDeviceInfoListener call wins.
	 */
	private static DeviceInfoListener listener;
	/**
	 * Nick_name is not changed here. It changes only when the handler receives a success result
	 * for this request.
	 */
	public void setDeviceInfo(String mac, String nikeName, String timeZoneName,
			String enr){
		this.lNickName = nikeName;
		CloudApi.instance().setDeviceInfo(handler, mac, nikeName, timeZoneName, enr);
	}
	public void setDeviceInfoListener(DeviceInfoListener lis){
		listener = lis;
	}
	/**
	 * Lets ControlHandler process the message first, then reacts only to what code 21015.
	 */
	protected class DeviceInfoHandler extends ControlHandler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 21015:
				// arg1 of 1 commits lNickName and reports success, and any other arg1 reports
				// failure. The listener is called directly, so one has to be registered before
				// this message arrives.
				if (1 == msg.arg1) {
					setNick_name(lNickName);
					listener.onUpdateDeviceName(true);
				}else {
					listener.onUpdateDeviceName(false);
				}
				break;
			}
		}
	}
	
	/**
	 * Three kinds of device record; a new instance starts as NORMAL.
	 */
	public enum Type{
		GROUP, CHILD, NORMAL;
	}
}

/*
 * Plain value holder that extends CameraInfo and overrides each getter and setter pair with its
 * own field. Code that reads through these accessors therefore gets this class's values and
 * defaults. No method validates or converts input, and every setter stores exactly what it is
 * given.
 */
package com.DravoMex.Obj.infos;

import com.DravoMex.Obj.CameraInfo;

public class SensorInfo extends CameraInfo {

	/**
	 * The int states start at 0 and take any int; nothing here limits them to a range.
	 */
	private int voltage_state = 0;// 电量状态
	private int rssi_state = 0;// 信号强度状态
	private int conn_state = 0;// 设备连接状态
	private int power_switch = 0;// 电源状态
	private int open_close_state = 0;// 开关状态
	/**
	 * Kept as text next to the numeric voltage_state; setting one never changes the other, and the
	 * same holds for rssi and rssi_state.
	 */
	private String voltage = "";// 电量
	private String rssi = "";// 信号强度
	private String parent_device_mac = "";// 父设备的mac
	/**
	 * Push and event switches default to on and the night-light flag to off, so a fresh object
	 * reports push and events enabled before any data is loaded.
	 */
	private boolean singleDevicePush = true;// 单独传感器推送开关
	private boolean eventSwitch = true;// 事件开关
	private boolean IRLEDStatus = false;// 夜视灯开关
	/**
	 * Both timestamps stay 0 until their setters are called; the unit is whatever the caller
	 * passes.
	 */
	private long first_activation_ts = 0;// 首次激活时间戳
	private long first_binding_ts = 0;// 首次绑定时间戳

	@Override
	public int getVoltage_state() {
		return voltage_state;
	}

	/**
	 * Stores the value as given, with no check, so negative or unknown states are kept unchanged.
	 */
	@Override
	public void setVoltage_state(int voltage_state) {
		this.voltage_state = voltage_state;
	}

	@Override
	public int getRssi_state() {
		return rssi_state;
	}

	@Override
	public void setRssi_state(int rssi_state) {
		this.rssi_state = rssi_state;
	}

	@Override
	public int getConn_state() {
		return conn_state;
	}

	@Override
	public void setConn_state(int conn_state) {
		this.conn_state = conn_state;
	}

	@Override
	public int getPower_switch() {
		return power_switch;
	}

	@Override
	public void setPower_switch(int power_switch) {
		this.power_switch = power_switch;
	}

	@Override
	public int getOpen_close_state() {
		return open_close_state;
	}

	@Override
	public void setOpen_close_state(int open_close_state) {
		this.open_close_state = open_close_state;
	}

	@Override
	public String getVoltage() {
		return voltage;
	}

	@Override
	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}

	@Override
	public String getRssi() {
		return rssi;
	}

	@Override
	public void setRssi(String rssi) {
		this.rssi = rssi;
	}

	@Override
	public String getParent_device_mac() {
		return parent_device_mac;
	}

	@Override
	public void setParent_device_mac(String parent_device_mac) {
		this.parent_device_mac = parent_device_mac;
	}

	@Override
	public boolean isSingleDevicePush() {
		return singleDevicePush;
	}

	@Override
	public void setSingleDevicePush(boolean singleDevicePush) {
		this.singleDevicePush = singleDevicePush;
	}

	@Override
	public boolean isEventSwitch() {
		return eventSwitch;
	}

	@Override
	public void setEventSwitch(boolean eventSwitch) {
		this.eventSwitch = eventSwitch;
	}

	@Override
	public boolean isIRLEDStatus() {
		return IRLEDStatus;
	}

	@Override
	public void setIRLEDStatus(boolean IRLEDStatus) {
		this.IRLEDStatus = IRLEDStatus;
	}


	@Override
	public long getFirst_activation_ts() {
		return first_activation_ts;
	}

	@Override
	public void setFirst_activation_ts(long first_activation_ts) {
		this.first_activation_ts = first_activation_ts;
	}

	@Override
	public long getFirst_binding_ts() {
		return first_binding_ts;
	}

	@Override
	public void setFirst_binding_ts(long first_binding_ts) {
		this.first_binding_ts = first_binding_ts;
	}
}

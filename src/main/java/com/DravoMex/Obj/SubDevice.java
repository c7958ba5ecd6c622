/*
 * Plain holder for one sub-device's mac, view state, last state, logo, name and model, with
 * getters, setters and a debug string.
 */
package com.DravoMex.Obj;

public class SubDevice {
	private String device_mac    = ""; // 设备mac
	private int view_state       = 0;  // 设备状态
	private String logo         = ""; // 图片
	private String device_name   = ""; // 设备名称
	private String model         = ""; // 设备型号

	private LastState last_state;

    /**
     * Only mac, view state and last state are set here. Logo, name and model stay empty strings
     * until their setters run, and last_state may be null.
     */
    public SubDevice(String device_mac, int view_state,LastState last_state) {
        this.device_mac = device_mac;
        this.view_state = view_state;
		this.last_state = last_state;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public int getView_state() {
        return view_state;
    }

    public void setView_state(int view_state) {
        this.view_state = view_state;
    }

	public LastState getLast_state() {
		return last_state;
	}

	public void setLast_state(LastState last_state) {
		this.last_state = last_state;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * last_state joins through string concatenation, so a null last state prints as null.
	 */
	@Override
	public String toString() {
		return "SubDevice{" +
				"device_mac='" + device_mac + '\'' +
				", view_state=" + view_state +
				", last_state=" + last_state +
				", logo='" + logo + '\'' +
				", device_name='" + device_name + '\'' +
				", model='" + model + '\'' +
				'}';
	}
}

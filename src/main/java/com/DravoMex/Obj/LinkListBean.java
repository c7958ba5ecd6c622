/*
 * Pairs a linked device's MAC with its model and adds a selection flag that starts as false.
 */
package com.DravoMex.Obj;

public class LinkListBean {

	private String link_device_mac = "";
	private String link_device_model = "";
	/**
	 * Not set by the constructor; it is changed only through setChecked.
	 */
	private boolean isChecked = false;


	public LinkListBean(String link_device_mac, String link_device_model) {
		this.link_device_mac = link_device_mac;
		this.link_device_model = link_device_model;
	}

	public String getLink_device_mac() {
		return link_device_mac;
	}

	public void setLink_device_mac(String link_device_mac) {
		this.link_device_mac = link_device_mac;
	}

	public String getLink_device_model() {
		return link_device_model;
	}

	public void setLink_device_model(String link_device_model) {
		this.link_device_model = link_device_model;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}

/*
 * A value holder for a state reading, made of a numeric category, a string value and a timestamp,
 * all set in the constructor and changeable through setters. toString renders the three fields for
 * logging.
 */
package com.DravoMex.Obj;

public class LastState {
	private int state_category;
	private String state_value;
	private long state_ts;

	public LastState(int state_category, String state_value, long state_ts) {
		this.state_category = state_category;
		this.state_value = state_value;
		this.state_ts = state_ts;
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

	@Override
	public String toString() {
		// The value is shown in single quotes so that an empty string stays visible in log output.
		return "LastState{" +
				"state_category=" + state_category +
				", state_value='" + state_value + '\'' +
				", state_ts=" + state_ts +
				'}';
	}
}

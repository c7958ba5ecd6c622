/*
 * A single action inside an execution log entry. getLogActionData fills the ID, name, actor
 * nickname, result code and failure code from a JSON object. isTheLastAction is not read from JSON
 * and is set separately by the caller.
 */
package com.DravoMex.Obj;

import org.json.JSONException;
import org.json.JSONObject;

public class LogAction {
	private String actionID = "";
	private String actionName = "";
	private String actionNickName = "";
	private int actionResult = 0;
	private int failedReason = 0;
	/**
	 * Stays false unless a caller sets it, since getLogActionData never touches it.
	 */
	private boolean isTheLastAction = false;

	
	/**
	 * Always returns an object. The first missing or mistyped key stops parsing, so later fields
	 * keep their defaults of "" or 0 while earlier ones stay filled.
	 */
	public static LogAction getLogActionData(JSONObject obj) {
		
		LogAction action = new LogAction();
		
		try {
			action.setActionID(obj.getString("action_id"));
			action.setActionName(obj.getString("action_name"));
			action.setActionNickName(obj.getString("actor_nick_name"));
			action.setActionResult(obj.getInt("action_result"));
			action.setFailedReason(obj.getInt("failed_reason"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return action;
	}
	
	
	public boolean isTheLastAction() {
		return isTheLastAction;
	}
	public void setTheLastAction(boolean isTheLastAction) {
		this.isTheLastAction = isTheLastAction;
	}
	public String getActionID() {
		return actionID;
	}
	public void setActionID(String actionID) {
		this.actionID = actionID;
	}
	public String getActionName() {
		return actionName;
	}
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	public String getActionNickName() {
		return actionNickName;
	}
	public void setActionNickName(String actionNickName) {
		this.actionNickName = actionNickName;
	}
	public int getActionResult() {
		return actionResult;
	}
	public void setActionResult(int actionResult) {
		this.actionResult = actionResult;
	}
	public int getFailedReason() {
		return failedReason;
	}
	public void setFailedReason(int failedReason) {
		this.failedReason = failedReason;
	}
	
	
}

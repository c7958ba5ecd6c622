/*
 * A log entry for a list with group and child rows. It holds the source type and name, execution
 * time and result, expansion and last-scene flags, and a list of LogAction items. The static
 * getLogActionData turns a JSON array into that list, which callers can then store with
 * setLoaActionData.
 */
package com.DravoMex.Obj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class LogList {

	/**
	 * These are not final, so any code can reassign them, and itemType comparisons would follow
	 * the change.
	 */
	public static int GROUP = 0;
	public static int CHILD = 1;
	private int itemType = 0;
	private String logID = "";
	private int logSourceType = 0;
	private String logScourceName = "";
	private long executeTs = 0;
	private int executeResult = 0;
	/**
	 * Rows start as expandable unless set otherwise.
	 */
	private boolean isExpandable = true;
	private boolean isTheLastScene = false;
	/**
	 * Starts as an empty list, so the getter returns non-null until a setter passes null.
	 */
	private ArrayList<LogAction> loaActionData = new ArrayList<LogAction>();


	/**
	 * A null array gives an empty list. An element that is not a JSON object is skipped, and the
	 * remaining elements are still processed.
	 */
	public static ArrayList<LogAction> getLogActionData(JSONArray array) {

		ArrayList<LogAction> data = new ArrayList<LogAction>();

		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				try {
					data.add(LogAction.getLogActionData(array.getJSONObject(i)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return data;
	}

	public boolean isTheLastScene() {
		return isTheLastScene;
	}

	public void setTheLastScene(boolean isTheLastScene) {
		this.isTheLastScene = isTheLastScene;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public boolean isExpandable() {
		return isExpandable;
	}

	public void setExpandable(boolean isExpandable) {
		this.isExpandable = isExpandable;
	}

	public String getLogID() {
		return logID;
	}

	public void setLogID(String logID) {
		this.logID = logID;
	}

	public int getLogSourceType() {
		return logSourceType;
	}

	public void setLogSourceType(int logSourceType) {
		this.logSourceType = logSourceType;
	}

	public String getLogScourceName() {
		return logScourceName;
	}

	public void setLogScourceName(String logScourceName) {
		this.logScourceName = logScourceName;
	}

	public long getExecuteTs() {
		return executeTs;
	}

	public void setExecuteTs(long executeTs) {
		this.executeTs = executeTs;
	}

	public int getExecuteResult() {
		return executeResult;
	}

	public void setExecuteResult(int executeResult) {
		this.executeResult = executeResult;
	}

	public ArrayList<LogAction> getLoaActionData() {
		return loaActionData;
	}

	public void setLoaActionData(ArrayList<LogAction> loaActionData) {
		this.loaActionData = loaActionData;
	}
}

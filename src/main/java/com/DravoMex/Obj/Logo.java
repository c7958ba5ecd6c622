/*
 * A Serializable holder for a logo's remote URL, its local file path, a host key and a timestamp
 * string. All fields start as "" in the constructor, and only the remote URL is taken from its
 * argument.
 */
package com.DravoMex.Obj;

import java.io.Serializable;

public class Logo implements Serializable{
	/**
	 * A final instance field rather than a static one, so it becomes part of each serialized
	 * object.
	 */
	private final String TAG = " Logo ";
	private String hostKey;
	private String remoteUrl;
	private String localPath;
	private String TS;

	public Logo(String remoteUrl) {
		// Every field is set to "" first, then remoteUrl is overwritten with the argument, which
		// may be null.
		this.hostKey = "";
		this.remoteUrl = "";
		this.localPath = "";
		this.TS = "";
		this.remoteUrl = remoteUrl;
	}

	public String getHostKey() {
		return this.hostKey;
	}

	public void setHostKey(String hostKey) {
		this.hostKey = hostKey;
	}

	public String getRemoteUrl() {
		return this.remoteUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public String getLocalPath() {
		return this.localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getTS() {
		return this.TS;
	}

	/**
	 * TS is stored as text, and no parsing or format check is done here.
	 */
	public void setTS(String TS) {
		this.TS = TS;
	}
}

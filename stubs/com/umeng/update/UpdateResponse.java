// Stand-in for the Umeng update SDK's UpdateResponse, written for this project.
package com.umeng.update;

public class UpdateResponse {
	public final String version;
	public final String updateLog;
	/** Where the new version can be fetched; null when the setting holds none. */
	public final String path;

	UpdateResponse(String version, String updateLog, String path) {
		this.version = version;
		this.updateLog = updateLog;
		this.path = path;
	}
}

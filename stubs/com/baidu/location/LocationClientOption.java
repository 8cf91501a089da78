// Stand-in for the Baidu location SDK's LocationClientOption, written for this project. openGps,
// scanSpan, isNeedAddress and enableSimulateGps steer the stand-in; the rest are kept as given.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	LocationMode mode = LocationMode.Hight_Accuracy;
	String coorType = "gcj02";
	int scanSpan;
	boolean needAddress, openGps, locationNotify, needDescribe, needPoiList, enableSimulateGps;
	boolean ignoreKillProcess = true, ignoreCacheException = true;

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	/** The stand-in reports the device's coordinates unshifted. */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Below 1000 ms one fix per start(); otherwise a fix every scanSpan ms until stop(). */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationNotify(boolean locationNotify) {
		this.locationNotify = locationNotify;
	}

	public void setIsNeedLocationDescribe(boolean needDescribe) {
		this.needDescribe = needDescribe;
	}

	public void setIsNeedLocationPoiList(boolean needPoiList) {
		this.needPoiList = needPoiList;
	}

	public void setIgnoreKillProcess(boolean ignoreKillProcess) {
		this.ignoreKillProcess = ignoreKillProcess;
	}

	public void SetIgnoreCacheException(boolean ignoreCacheException) {
		this.ignoreCacheException = ignoreCacheException;
	}

	/** When false, mock-provider fixes are not used. */
	public void setEnableSimulateGps(boolean enableSimulateGps) {
		this.enableSimulateGps = enableSimulateGps;
	}
}

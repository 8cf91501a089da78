// Stand-in for the Baidu location SDK's BDLocation, written for this project.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkException = 63;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	int locType;
	double latitude, longitude;
	String addrStr;

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** The Geocoder's address, or null when none was asked for or found. */
	public String getAddrStr() {
		return addrStr;
	}
}

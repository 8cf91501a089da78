// Stand-in for the Easemob chat SDK, written for this project: location message body.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMessageBody extends MessageBody {
	private final String address;
	private final double latitude;
	private final double longitude;

	public LocationMessageBody(String address, double latitude, double longitude) {
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	void write(JSONObject o) throws JSONException {
		o.put("address", address).put("lat", latitude).put("lng", longitude);
	}
}

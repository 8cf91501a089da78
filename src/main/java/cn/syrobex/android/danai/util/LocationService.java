package cn.syrobex.android.danai.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

import cn.syrobex.android.danai.gesture.MessageSender;

/**
 * Answers the partner's location request: takes one fix, sends it back as a location message,
 * then stops. start() may run on a thread without a Looper; the fix arrives on the main thread.
 */
public class LocationService implements BDLocationListener {

	private final LocationClient locationClient;

	public LocationService(Context context) {
		locationClient = new LocationClient(context.getApplicationContext());
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		// 0: a single fix
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
	}

	public void start() {
		locationClient.start();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		locationClient.stop();
		int type = location.getLocType();
		// Only a real fix is sent; a failed one is dropped.
		if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
				|| type == BDLocation.TypeOffLineLocation) {
			String address = location.getAddrStr();
			MessageSender.sendLocation(address == null ? "" : address, location.getLatitude(), location.getLongitude());
		}
	}
}

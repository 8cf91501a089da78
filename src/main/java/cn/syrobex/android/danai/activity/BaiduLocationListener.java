/*
 * Turns a Baidu location fix into state on BaiduMapActivity. It writes the latitude, longitude and
 * address into the activity's fields, then either centres the map on them or shows a short error
 * toast. The progress dialog is dismissed whatever the outcome, so the activity must have created
 * it before location updates arrive.
 */
package cn.syrobex.android.danai.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class BaiduLocationListener implements BDLocationListener{
	final BaiduMapActivity mapActivity;
	
	public BaiduLocationListener(BaiduMapActivity baiduMapActivity) {
		mapActivity = baiduMapActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		String errorMsg = "";
		// The three fix types in this test count as success. Any location type not named in this
		// chain also leaves errorMsg empty, so it too ends in showLocation.
		if(location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation 
				|| location.getLocType() == BDLocation.TypeOffLineLocation){
			// located successfully, no error message
		}else if(location.getLocType() == BDLocation.TypeServerError){
			errorMsg = "服务端网络定位失败";
		}else if(location.getLocType() == BDLocation.TypeNetWorkException){
			errorMsg = "定位失败，请检查网络";
		}else if(location.getLocType() == BDLocation.TypeCriteriaException){
			errorMsg = "无法获取有效定位依据";
		}
		// Coordinates and address are copied even when errorMsg is set. For example, a
		// TypeNetWorkException fix still overwrites latitude and longitude before its toast is
		// shown.
		mapActivity.progressDialog.dismiss();
		mapActivity.latitude = location.getLatitude();
		mapActivity.longitude = location.getLongitude();
		mapActivity.locationName = location.getAddrStr();
		
		// An empty errorMsg is the only success signal. Each failure branch above sets a non-empty
		// text, which routes to the toast instead of the map.
		if(errorMsg.equals("")) {
			mapActivity.showLocation(mapActivity.latitude, mapActivity.longitude);
		} else {
			mapActivity.showShortToast(errorMsg);
		}
	}
}

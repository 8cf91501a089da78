// Stand-in for the Baidu map SDK's BitmapDescriptorFactory, written for this project.
package com.baidu.mapapi.map;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {
	@SuppressWarnings("deprecation")
	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor(SDKInitializer.getContext().getResources().getDrawable(resId));
	}
}

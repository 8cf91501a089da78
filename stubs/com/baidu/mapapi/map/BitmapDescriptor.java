// Stand-in for the Baidu map SDK's BitmapDescriptor, written for this project: a marker icon.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
	final Drawable drawable;

	BitmapDescriptor(Drawable drawable) {
		this.drawable = drawable;
	}
}

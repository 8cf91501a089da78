// Stand-in for the Baidu map SDK's MapView, written for this project: a plain View (no map
// tiles) that draws its BaiduMap's markers around the map status target.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);
	private boolean paused;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SDKInitializer.getContext(); // as with the real SDK, no map before initialize()
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
		invalidate();
	}

	public void onDestroy() {
		map.clear();
		invalidate();
	}

	/** Web-Mercator-like scale: 256 px for 360 degrees at zoom 0, doubling each level. */
	@Override
	protected void onDraw(Canvas canvas) {
		MapStatus status = map.getMapStatus();
		if (paused || status == null)
			return;
		double scale = 256 * Math.pow(2, status.zoom) / 360;
		for (MarkerOptions marker : map.getMarkers()) {
			if (marker.getPosition() == null || marker.getIcon() == null)
				continue;
			Drawable icon = marker.getIcon().drawable;
			int x = getWidth() / 2 + (int) ((marker.getPosition().longitude - status.target.longitude) * scale);
			int y = getHeight() / 2 - (int) ((marker.getPosition().latitude - status.target.latitude) * scale);
			int w = Math.max(icon.getIntrinsicWidth(), 1), h = Math.max(icon.getIntrinsicHeight(), 1);
			icon.setBounds(x - w / 2, y - h, x + w / 2, y);
			icon.draw(canvas);
		}
	}
}

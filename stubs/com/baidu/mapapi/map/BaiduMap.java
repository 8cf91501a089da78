// Stand-in for the Baidu map SDK's BaiduMap, written for this project: keeps the markers and the
// map status it is given and has its MapView redrawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	private final MapView view;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private MapStatus status;
	private int mapType = MAP_TYPE_NORMAL;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapType(int type) {
		mapType = type;
		view.invalidate();
	}

	public int getMapType() {
		return mapType;
	}

	public void addOverlay(MarkerOptions marker) {
		markers.add(marker);
		view.invalidate();
	}

	/** Moves at once: there is no animation to run. */
	public void animateMapStatus(MapStatusUpdate update) {
		status = update.status;
		view.invalidate();
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public List<MarkerOptions> getMarkers() {
		return Collections.unmodifiableList(markers);
	}

	void clear() {
		markers.clear();
		status = null;
	}
}

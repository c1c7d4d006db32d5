// Stand-in for the Baidu Map SDK's Marker (not served by any registry): a point overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
	private final LatLng position;
	private final BitmapDescriptor icon;
	private final boolean draggable;

	Marker(BaiduMap map, MarkerOptions options) {
		super(map);
		position = options.position;
		icon = options.icon;
		draggable = options.draggable;
	}

	public LatLng getPosition() {
		return position;
	}
}

// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a change to the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
	private final LatLng target;
	private final float zoom;
	private final float zoomBy;

	MapStatusUpdate(LatLng target, float zoom, float zoomBy) {
		this.target = target;
		this.zoom = zoom;
		this.zoomBy = zoomBy;
	}

	MapStatus apply(MapStatus current) {
		float z = Float.isNaN(zoom) ? current.zoom + zoomBy : zoom;
		z = Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, z));
		return new MapStatus(target != null ? target : current.target, z);
	}
}

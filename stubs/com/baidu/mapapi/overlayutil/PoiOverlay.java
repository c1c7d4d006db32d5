// Stand-in for PoiOverlay from the Baidu Map SDK's demo code (not served by any registry): shows a POI search
// result as markers and reports a tap on one of them as onPoiClick(index).
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
	private final BaiduMap map;
	private PoiResult result;
	private final List<Marker> markers = new ArrayList<Marker>();

	public PoiOverlay(BaiduMap map) {
		this.map = map;
	}

	public void setData(PoiResult result) {
		this.result = result;
	}

	public PoiResult getPoiResult() {
		return result;
	}

	public List<MarkerOptions> getOverlayOptions() {
		List<MarkerOptions> options = new ArrayList<MarkerOptions>();
		if (result != null && result.getAllPoi() != null)
			for (PoiInfo poi : result.getAllPoi())
				options.add(new MarkerOptions().position(poi.location));
		return options;
	}

	public void addToMap() {
		for (Marker marker : markers)
			marker.remove();
		markers.clear();
		for (MarkerOptions options : getOverlayOptions())
			markers.add((Marker) map.addOverlay(options));
	}

	/** Centres the map on the markers and zooms so that all of them fit. */
	public void zoomToSpan() {
		if (markers.isEmpty())
			return;
		double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
		for (Marker marker : markers) {
			LatLng p = marker.getPosition();
			minLat = Math.min(minLat, p.latitude);
			maxLat = Math.max(maxLat, p.latitude);
			minLng = Math.min(minLng, p.longitude);
			maxLng = Math.max(maxLng, p.longitude);
		}
		LatLng centre = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
		double span = Math.max(maxLat - minLat, maxLng - minLng);
		MapStatus.Builder builder = new MapStatus.Builder().target(centre);
		if (span > 0)
			builder.zoom((float) Math.floor(Math.log(540 / span) / Math.log(2)));
		map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	public boolean onPoiClick(int index) {
		return false;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		int index = markers.indexOf(marker);
		return index >= 0 && onPoiClick(index);
	}
}

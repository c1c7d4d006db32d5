/*
 * Overlay of point-of-interest search results; clicking a result selects that place. The click
 * writes chooseAddress, the coordinates and both address views. It then animates the map to the
 * place at the current zoom, replaces the activity's single marker with a new draggable one and
 * opens the info window above it.
 */
package com.valsalor.activity;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;

class MapPoiOverlay extends PoiOverlay
{

	final AddMapActivity activity;

	@Override
	public boolean onPoiClick(int i)
	{
		PoiInfo poiinfo = getPoiResult().getAllPoi().get(i);
		Log.v("AddMapActivity", (new StringBuilder("index:")).append(i).toString());
		Log.v("AddMapActivity", (new StringBuilder("info.address.endsWith(info.name):")).append(poiinfo.address.endsWith(poiinfo.name)).toString());
		// Avoids repeating the name. Address "X Road Cafe" with name "Cafe" stays as it is, while
		// address "X Road" with name "Cafe" gives "X RoadCafe".
		if(poiinfo.address.endsWith(poiinfo.name))
			activity.chooseAddress = (new StringBuilder(String.valueOf(poiinfo.address))).toString();
		else
			activity.chooseAddress = (new StringBuilder(String.valueOf(poiinfo.address))).append(poiinfo.name).toString();
		activity.latitude = poiinfo.location.latitude;
		activity.longitude = poiinfo.location.longitude;
		activity.showAddress1View.setText(poiinfo.name);
		activity.showAddress2View.setText(poiinfo.address);
		activity.mapStatusUpdate = activity.buildMapStatus(poiinfo.location, activity.baiduMap.getMapStatus().zoom);
		activity.baiduMap.animateMapStatus(activity.mapStatusUpdate);
		// A null marker throws here; the empty catch lets the new marker still be added.
		try
		{
			activity.marker.remove();
		}
		catch(Exception exception) { }
		MarkerOptions markeroptions = (new MarkerOptions()).position(poiinfo.location).icon(activity.markerIcon).draggable(true);
		activity.marker = (Marker)activity.baiduMap.addOverlay(markeroptions);
		// The negative y offset lifts the window by the marker bitmap's height, so it sits above
		// the icon.
		activity.infoWindow = new InfoWindow(activity.currentLocationText, poiinfo.location, -activity.markerBitmap.getHeight());
		activity.baiduMap.showInfoWindow(activity.infoWindow);
		return super.onPoiClick(i);
	}

	public MapPoiOverlay(AddMapActivity addmapactivity, BaiduMap baidumap)
	{
		super(baidumap);
		activity = addmapactivity;
	}
}

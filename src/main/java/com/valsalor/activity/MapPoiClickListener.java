/*
 * Map click listener. Plain map taps do nothing. Tapping a point of interest stores its name in
 * tempAddress, sets isLocating and reverse geocodes its position, so the result handler appends
 * that name to the resolved address.
 */
package com.valsalor.activity;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapPoiClickListener
	implements OnMapClickListener
{

	final AddMapActivity activity;

	@Override
	public void onMapClick(LatLng latlng)
	{
	}

	@Override
	public boolean onMapPoiClick(MapPoi mappoi)
	{
		Log.v("AddMapActivity", (new StringBuilder("poi:")).append(mappoi.getName()).toString());
		activity.tempAddress = mappoi.getName();
		activity.isLocating = true;
		activity.geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(mappoi.getPosition()));
		return false;
	}

	MapPoiClickListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

/*
 * A long press on the map clears isLocating and starts a reverse geocode of the pressed point.
 * With the flag false, the geocode result handler shows only the resolved address and no place
 * name.
 */
package com.valsalor.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapLongClickListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapLongClickListener
	implements OnMapLongClickListener
{

	final AddMapActivity activity;

	@Override
	public void onMapLongClick(LatLng latlng)
	{
		activity.isLocating = false;
		activity.geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(latlng));
	}

	MapLongClickListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

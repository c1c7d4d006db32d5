/*
 * Map double-click listener with an empty body, so a double click on the map triggers no action
 * from this code.
 */
package com.valsalor.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapDoubleClickListener;
import com.baidu.mapapi.model.LatLng;

class MapDoubleClickListener
	implements OnMapDoubleClickListener
{

	final AddMapActivity activity;

	@Override
	public void onMapDoubleClick(LatLng latlng)
	{
	}

	MapDoubleClickListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

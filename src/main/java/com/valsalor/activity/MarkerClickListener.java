/*
 * Marker click listener that does nothing and returns false for every marker; it never uses the
 * held activity.
 */
package com.valsalor.activity;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener
	implements OnMarkerClickListener
{

	final AddMapActivity activity;

	@Override
	public boolean onMarkerClick(Marker marker)
	{
		return false;
	}

	MarkerClickListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

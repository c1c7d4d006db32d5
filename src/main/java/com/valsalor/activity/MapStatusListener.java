/*
 * Swaps the get-address icon while the map moves. During a change, a target that differs from
 * latLng shows one drawable. When a change finishes, a target that matches latLng in latitude or
 * in longitude shows the other. Both checks are skipped while latLng is null.
 */
package com.valsalor.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.yipai.realestate.R;

class MapStatusListener
	implements OnMapStatusChangeListener
{

	final AddMapActivity activity;

	@Override
	public void onMapStatusChange(MapStatus mapstatus)
	{
		if(activity.latLng != null && (mapstatus.target.latitude != activity.latLng.latitude || mapstatus.target.longitude != activity.latLng.longitude))
			activity.getAddressIcon.setImageResource(R.drawable.pai_add_map_item);
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapstatus)
	{
		if(activity.latLng != null && (mapstatus.target.latitude == activity.latLng.latitude || mapstatus.target.longitude == activity.latLng.longitude))
			activity.getAddressIcon.setImageResource(R.drawable.pai_add_map_item_click);
	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapstatus)
	{
	}

	MapStatusListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

/*
 * Receives device location fixes and feeds them to the activity's map. Each fix updates the
 * my-location layer and the activity's city. Only the first fix after needLocation is set also
 * stores the coordinates, fills the address views, centres the map there and places the draggable
 * marker with its info window.
 */
package com.valsalor.activity;

import android.util.Log;

import com.valsalor.utils.StringUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MyLocationListener
	implements BDLocationListener
{

	final AddMapActivity activity;

	@Override
	public void onReceiveLocation(BDLocation bdlocation)
	{
		// The fix is dropped when it is null or when mapView is null.
		if(bdlocation == null || activity.mapView == null)
			return;
		// The direction is a fixed 100 and is not read from the fix.
		MyLocationData mylocationdata = (new com.baidu.mapapi.map.MyLocationData.Builder()).accuracy(bdlocation.getRadius()).direction(100.0F).latitude(bdlocation.getLatitude()).longitude(bdlocation.getLongitude()).build();
		activity.baiduMap.setMyLocationData(mylocationdata);
		Log.v("AddMapActivity", (new StringBuilder("city:")).append(bdlocation.getCity()).toString());
		activity.city = bdlocation.getCity();
		if(activity.needLocation)
		{
			// The flag is cleared first, so later fixes refresh only the location layer and the
			// city, not the chosen place.
			activity.needLocation = false;
			activity.latLng = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
			activity.latitude = bdlocation.getLatitude();
			activity.longitude = bdlocation.getLongitude();
			// String.valueOf turns a null address into the four-letter text null.
			activity.chooseAddress = (new StringBuilder(String.valueOf(bdlocation.getAddrStr()))).toString();
			activity.showAddress1View.setText("\u6211\u7684\u4F4D\u7F6E");
			if(!StringUtils.checkNull(activity.chooseAddress))
				activity.showAddress2View.setText(activity.chooseAddress);
			else
				activity.showAddress2View.setText("");
			MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(activity.latLng);
			activity.baiduMap.animateMapStatus(mapstatusupdate);
			// Removing the earlier marker leaves one marker on the map; a null marker throws and
			// is ignored.
			try
			{
				activity.marker.remove();
			}
			catch(Exception exception) { }
			MarkerOptions markeroptions = (new MarkerOptions()).position(activity.latLng).icon(activity.markerIcon).draggable(true);
			activity.marker = (Marker)activity.baiduMap.addOverlay(markeroptions);
			activity.infoWindow = new InfoWindow(activity.currentLocationText, activity.latLng, -activity.markerBitmap.getHeight());
			activity.baiduMap.showInfoWindow(activity.infoWindow);
		}
	}

	public MyLocationListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

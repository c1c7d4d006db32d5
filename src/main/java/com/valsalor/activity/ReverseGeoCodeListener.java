/*
 * Handles reverse geocode answers started by the map tap and long-press listeners. On success it
 * records the resolved address and coordinates, fills the address views, drops a new draggable
 * marker with its info window and animates the map there at the current zoom. isLocating decides
 * whether the place name in tempAddress is shown and appended. A failure shows a toast.
 */
package com.valsalor.activity;

import android.view.View;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class ReverseGeoCodeListener
	implements OnGetGeoCoderResultListener
{

	final AddMapActivity activity;

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geocoderesult)
	{
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reversegeocoderesult)
	{
		// The old marker is removed before the result is checked, so a failed lookup leaves no
		// marker; a null marker throws and is ignored.
		try
		{
			activity.marker.remove();
		}
		catch(Exception exception) { }
		if(reversegeocoderesult != null && reversegeocoderesult.error == SearchResult.ERRORNO.NO_ERROR)
		{
			if(activity.isLocating)
			{
				// Backslashes are stripped from the place name: address "A" with tempAddress "B\C"
				// gives "ABC".
				activity.chooseAddress = (new StringBuilder(String.valueOf(reversegeocoderesult.getAddress()))).append(activity.tempAddress.replace("\\", "")).toString();
				activity.showAddress1View.setText(activity.tempAddress.replace("\\", ""));
			} else
			{
				activity.chooseAddress = (new StringBuilder(String.valueOf(reversegeocoderesult.getAddress()))).toString();
				// On the long-press path there is no place name, so the first view is blanked.
				activity.showAddress1View.setText("");
			}
			activity.latitude = reversegeocoderesult.getLocation().latitude;
			activity.longitude = reversegeocoderesult.getLocation().longitude;
			activity.showAddress2View.setText(reversegeocoderesult.getAddress());
			MarkerOptions markeroptions = (new MarkerOptions()).position(reversegeocoderesult.getLocation()).icon(activity.markerIcon).draggable(true);
			activity.marker = (Marker)activity.baiduMap.addOverlay(markeroptions);
			activity.marker.setVisible(true);
			activity.infoWindow = new InfoWindow(activity.currentLocationText, reversegeocoderesult.getLocation(), -activity.markerBitmap.getHeight());
			activity.baiduMap.showInfoWindow(activity.infoWindow);
			activity.mapStatusUpdate = activity.buildMapStatus(reversegeocoderesult.getLocation(), activity.baiduMap.getMapStatus().zoom);
			activity.baiduMap.animateMapStatus(activity.mapStatusUpdate);
			Log.v("AddMapActivity", (new StringBuilder("chooseAddress:")).append(activity.chooseAddress).toString());
		} else
		{
			Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u80FD\u627E\u5230\u7ED3\u679C", Toast.LENGTH_LONG).show();
		}
	}

	ReverseGeoCodeListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

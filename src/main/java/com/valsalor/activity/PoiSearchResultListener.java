/*
 * Handles answers to the activity's point-of-interest searches. A detail answer with no error
 * fills chooseAddress, the coordinates and both address views. A list answer with no error hides
 * the suggestion list, removes the activity marker and draws the results through a MapPoiOverlay
 * that also takes marker clicks. A null answer, a not-found answer, an ambiguous keyword and a
 * detail error each show a toast.
 */
package com.valsalor.activity;

import android.view.View;
import android.util.Log;
import android.widget.Toast;

import java.util.Iterator;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

class PoiSearchResultListener
	implements OnGetPoiSearchResultListener
{

	final AddMapActivity activity;

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poidetailresult)
	{
		Log.v("AddMapActivity", (new StringBuilder("onGetPoiDetailResult:")).append(poidetailresult.error).toString());
		if(poidetailresult.error != SearchResult.ERRORNO.NO_ERROR)
			Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_SHORT).show();
		else
		{
			// Address then name with no separator, as in MapPoiOverlay, but without its check for
			// a name already at the end of the address.
			activity.chooseAddress = (new StringBuilder(String.valueOf(poidetailresult.getAddress()))).append(poidetailresult.getName()).toString();
			activity.latitude = poidetailresult.getLocation().latitude;
			activity.longitude = poidetailresult.getLocation().longitude;
			activity.showAddress1View.setText(poidetailresult.getName());
			activity.showAddress2View.setText(poidetailresult.getAddress());
		}
	}

	@Override
	public void onGetPoiResult(PoiResult poiresult)
	{
		if(poiresult == null || poiresult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
			Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_LONG).show();
		else
		if(poiresult.error == SearchResult.ERRORNO.NO_ERROR)
		{
			// Compares with 0, the value of View.VISIBLE, so the list is hidden only when it is
			// shown.
			if(activity.suggestionList.getVisibility() == 0)
				activity.suggestionList.setVisibility(View.GONE);
			try
			{
				activity.marker.remove();
			}
			catch(Exception exception) { }
			MapPoiOverlay mappoioverlay = new MapPoiOverlay(activity, activity.baiduMap);
			// Registering the overlay as the marker listener lets taps on the result markers reach
			// the overlay.
			activity.baiduMap.setOnMarkerClickListener(mappoioverlay);
			mappoioverlay.setData(poiresult);
			mappoioverlay.getOverlayOptions();
			mappoioverlay.addToMap();
			// Zooms so the added result markers fit on screen.
			mappoioverlay.zoomToSpan();
		} else
		if(poiresult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD)
		{
			String s = "\u5728";
			for(Iterator iterator = poiresult.getSuggestCityList().iterator(); iterator.hasNext();)
			{
				CityInfo cityinfo = (CityInfo)iterator.next();
				s = (new StringBuilder(String.valueOf(s))).append(cityinfo.city).toString();
				s = (new StringBuilder(String.valueOf(s))).append(",").toString();
			}

			(new StringBuilder(String.valueOf(s))).append("\u627E\u5230\u7ED3\u679C").toString();
			Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_SHORT).show();
		}
	}

	PoiSearchResultListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

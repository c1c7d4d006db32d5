/*
 * Runs a city point-of-interest search from the search field on any editor action. It always hides
 * the suggestion list first. With text present, it clears the map and, if city has text, searches
 * for up to 10 results and hides the keyboard. An empty city, a null city and empty text each get
 * their own toast.
 */
package com.valsalor.activity;

import android.view.View;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class SearchEditorActionListener
	implements TextView.OnEditorActionListener
{

	final AddMapActivity activity;

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		activity.suggestionList.setVisibility(View.GONE);
		if(!activity.searchEdit.getText().toString().equals(""))
		{
			activity.baiduMap.clear();
			if(activity.city != null && !activity.city.equals(""))
			{
				activity.poiSearch.searchInCity((new PoiCitySearchOption()).city(activity.city).keyword(activity.searchEdit.getText().toString()).pageCapacity(10));
				((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
			} else
			if(activity.city != null && activity.city.equals(""))
				Toast.makeText(activity, "\u8BF7\u7B49\u5F85\u5B9A\u4F4D\u5B8C\u6210", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
		} else
		if(activity.searchEdit.getText().toString().equals(""))
			Toast.makeText(activity, "\u8BF7\u8F93\u5165\u6587\u5B57", Toast.LENGTH_SHORT).show();
		// Returning false reports the action as not consumed, so default handling still runs.
		return false;
	}

	SearchEditorActionListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

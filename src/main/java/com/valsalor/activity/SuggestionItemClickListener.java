/*
 * Tapping a suggestion copies it into the search field and, once the city is known, searches that
 * city for it with up to 10 results. The map is cleared first. The keyboard and the suggestion
 * list are hidden afterwards in every case.
 */
package com.valsalor.activity;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class SuggestionItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final AddMapActivity activity;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Log.e("AddMapActivity", "onItemClick");
		activity.baiduMap.clear();
		activity.suppressSuggest = false;
		// The field text comes from suggestions, but the keyword comes from the adapter at the
		// same index, so both must stay in step.
		activity.searchEdit.setText((CharSequence)activity.suggestions.get(i));
		// city must be non-null here, since equals is called on it directly.
		if(!adapterview.getAdapter().getItem(i).toString().equals("") && !activity.city.equals(""))
		{
			activity.poiSearch.searchInCity((new PoiCitySearchOption()).city(activity.city).keyword(adapterview.getAdapter().getItem(i).toString()).pageCapacity(10));
		} else
		if(activity.city.equals(""))
			Toast.makeText(activity, "\u8BF7\u7B49\u5F85\u5B9A\u4F4D\u5B8C\u6210", Toast.LENGTH_SHORT).show();
		((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
		activity.suggestionList.setVisibility(View.GONE);
	}

	SuggestionItemClickListener(AddMapActivity addmapactivity)
	{
		activity = addmapactivity;
	}
}

/*
 * Refills the activity's shared suggestions list from each suggestion answer and shows the
 * suggestion list view. notifyDataSetChanged is the only call made on the adapter, so it shows the
 * new entries only if it reads that same list.
 */
package com.valsalor.activity;

import android.view.View;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.util.Iterator;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

class SuggestionResultListener
	implements OnGetSuggestionResultListener
{

	final AddMapActivity activity;
	private final ArrayAdapter adapter;

	@Override
	public void onGetSuggestionResult(SuggestionResult suggestionresult)
	{
		// A null answer or a null list returns early and leaves the earlier suggestions and the
		// list's visibility unchanged.
		if(suggestionresult == null || suggestionresult.getAllSuggestions() == null)
		{
			return;
		} else
		{
			Log.v("AddMapActivity", "onGetSuggestionResult");
			activity.suggestions.clear();
			for(Iterator iterator = suggestionresult.getAllSuggestions().iterator(); iterator.hasNext();)
			{
				com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo suggestioninfo = (com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo)iterator.next();
				Log.e("AddMapActivity", (new StringBuilder("onGetSuggestionResult info:")).append(suggestioninfo.key).toString());
				// Entries without a key are skipped, so the list can be shorter than the answer.
				if(suggestioninfo.key != null)
					activity.suggestions.add(suggestioninfo.key);
			}

			adapter.notifyDataSetChanged();
			activity.suggestionList.setVisibility(View.VISIBLE);
			return;
		}
	}

	SuggestionResultListener(AddMapActivity addmapactivity, ArrayAdapter arrayadapter)
	{
		activity = addmapactivity;
		adapter = arrayadapter;
	}
}

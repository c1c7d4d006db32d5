/*
 * Focus listener that passes only the gained or lost flag to the activity's onSearchFocusChanged()
 * and ignores the view.
 */
package com.valsalor.activity;

import android.view.View;

class MapInputFocusListener
	implements android.view.View.OnFocusChangeListener
{

	final AddMapActivity_ activity;

	@Override
	public void onFocusChange(View view, boolean flag)
	{
		activity.onSearchFocusChanged(flag);
	}

	MapInputFocusListener(AddMapActivity_ addmapactivity_)
	{
		activity = addmapactivity_;
	}
}

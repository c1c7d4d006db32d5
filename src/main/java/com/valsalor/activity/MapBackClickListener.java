/*
 * Click listener that sends every click to the map activity's back() method.
 */
package com.valsalor.activity;

import android.view.View;

class MapBackClickListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity_ activity;

	@Override
	public void onClick(View view)
	{
		activity.back();
	}

	MapBackClickListener(AddMapActivity_ addmapactivity_)
	{
		activity = addmapactivity_;
	}
}

/*
 * Click listener that sends every click to confirmLocation() on the map activity.
 */
package com.valsalor.activity;

import android.view.View;

class MapCommitClickListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity_ activity;

	@Override
	public void onClick(View view)
	{
		activity.confirmLocation();
	}

	MapCommitClickListener(AddMapActivity_ addmapactivity_)
	{
		activity = addmapactivity_;
	}
}

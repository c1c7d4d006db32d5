/*
 * Click listener that calls selectCurrentLocation() on the map activity for every click.
 */
package com.valsalor.activity;

import android.view.View;

class MapDoneClickListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity_ activity;

	@Override
	public void onClick(View view)
	{
		activity.selectCurrentLocation();
	}

	MapDoneClickListener(AddMapActivity_ addmapactivity_)
	{
		activity = addmapactivity_;
	}
}

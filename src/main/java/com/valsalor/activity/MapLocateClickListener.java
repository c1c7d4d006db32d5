/*
 * Click listener that calls clearSearch() on the map activity for every click.
 */
package com.valsalor.activity;

import android.view.View;

class MapLocateClickListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity_ activity;

	@Override
	public void onClick(View view)
	{
		activity.clearSearch();
	}

	MapLocateClickListener(AddMapActivity_ addmapactivity_)
	{
		activity = addmapactivity_;
	}
}

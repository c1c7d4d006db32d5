/*
 * Click listener that calls showNameDialog() on the map activity, whatever view was clicked.
 */
package com.valsalor.activity;

import android.view.View;

class MapSearchClickListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity_ activity;

	@Override
	public void onClick(View view)
	{
		activity.showNameDialog();
	}

	MapSearchClickListener(AddMapActivity_ addmapactivity_)
	{
		activity = addmapactivity_;
	}
}

/*
 * Click listener that sends every click to the activity's onSubmitClick(), whatever view was
 * clicked.
 */
package com.valsalor.activity;

import android.view.View;

class HousePhotoClickListener
	implements View.OnClickListener
{

	final AddHousePhotoActivity_ activity;

	@Override
	public void onClick(View view)
	{
		activity.onSubmitClick();
	}

	HousePhotoClickListener(AddHousePhotoActivity_ addhousephotoactivity_)
	{
		activity = addhousephotoactivity_;
	}
}

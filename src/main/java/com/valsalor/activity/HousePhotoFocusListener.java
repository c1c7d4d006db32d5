/*
 * Focus listener that ignores which view changed focus, so the activity sees only whether focus
 * was gained or lost.
 */
package com.valsalor.activity;

import android.view.View;

/**
 * Passes the focus flag straight to priceEdit(boolean).
 */
class HousePhotoFocusListener
	implements android.view.View.OnFocusChangeListener
{

	final AddHousePhotoActivity_ activity;

	@Override
	public void onFocusChange(View view, boolean flag)
	{
		activity.priceEdit(flag);
	}

	HousePhotoFocusListener(AddHousePhotoActivity_ addhousephotoactivity_)
	{
		activity = addhousephotoactivity_;
	}
}

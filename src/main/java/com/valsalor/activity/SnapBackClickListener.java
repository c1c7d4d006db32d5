package com.valsalor.activity;

import android.view.View;

class SnapBackClickListener implements View.OnClickListener {
	final Media_snap_details_ activity;
	SnapBackClickListener(Media_snap_details_ activity) { this.activity = activity; }
	/**
	 * Any click on the bound view goes back through the activity.
	 */
	@Override
	public void onClick(View v) { activity.goBack(); }
}

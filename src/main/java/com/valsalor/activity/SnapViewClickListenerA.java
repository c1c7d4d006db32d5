package com.valsalor.activity;

import android.view.View;

class SnapViewClickListenerA implements View.OnClickListener {
	final Media_snap_details_ activity;
	SnapViewClickListenerA(Media_snap_details_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.goBack(); }
}

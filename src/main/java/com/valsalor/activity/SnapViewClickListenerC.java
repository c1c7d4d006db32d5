package com.valsalor.activity;

import android.view.View;

class SnapViewClickListenerC implements View.OnClickListener {
	final Media_snap_details_ activity;
	SnapViewClickListenerC(Media_snap_details_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.upload(); }
}

package com.valsalor.activity;

import android.view.View;

class SnapViewClickListenerB implements View.OnClickListener {
	final Media_snap_details_ activity;
	SnapViewClickListenerB(Media_snap_details_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.send(); }
}

package com.valsalor.activity;

import android.view.View;

class SnapSendClickListener implements View.OnClickListener {
	final Media_snap_details_ activity;
	SnapSendClickListener(Media_snap_details_ activity) { this.activity = activity; }
	/**
	 * Each click calls send once; the clicked view is not used.
	 */
	@Override
	public void onClick(View v) { activity.send(); }
}

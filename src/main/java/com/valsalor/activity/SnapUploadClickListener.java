package com.valsalor.activity;

import android.view.View;

class SnapUploadClickListener implements View.OnClickListener {
	final Media_snap_details_ activity;
	SnapUploadClickListener(Media_snap_details_ activity) { this.activity = activity; }
	/**
	 * Each click calls upload once; the clicked view is not used.
	 */
	@Override
	public void onClick(View v) { activity.upload(); }
}

package com.valsalor.activity;

import android.view.View;

/**
 * Forwards a click to saveAndClose on MediaPhotoTrueActivity_ and holds no state of its own.
 */
class TrueViewClickListener implements View.OnClickListener {
	final MediaPhotoTrueActivity_ activity;
	TrueViewClickListener(MediaPhotoTrueActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.saveAndClose(); }
}

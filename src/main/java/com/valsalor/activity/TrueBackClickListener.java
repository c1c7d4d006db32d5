/*
 * Forwards a click to back on MediaPhotoTrueActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class TrueBackClickListener implements View.OnClickListener {
	final MediaPhotoTrueActivity_ activity;
	TrueBackClickListener(MediaPhotoTrueActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.back(); }
}

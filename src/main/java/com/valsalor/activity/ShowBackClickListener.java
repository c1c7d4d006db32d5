/*
 * Forwards a click to back on MediaPhotoShowActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class ShowBackClickListener implements View.OnClickListener {
	final MediaPhotoShowActivity_ activity;
	ShowBackClickListener(MediaPhotoShowActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.back(); }
}

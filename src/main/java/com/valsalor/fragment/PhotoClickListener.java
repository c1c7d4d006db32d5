package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the photo action of Activity_My_.
 */
class PhotoClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	PhotoClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onPhotoClick();
	}

}

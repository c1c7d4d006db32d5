package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the photo action of Activity_My_.
 */
class MyThirdClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	MyThirdClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onPhotoClick();
	}

}

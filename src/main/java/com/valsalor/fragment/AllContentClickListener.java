package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the content action of Activity_My_.
 */
class AllContentClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	AllContentClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	/**
	 * The clicked view is ignored, so one listener can serve several views.
	 */
	public void onClick(View v) {
		activity.onContentClick();
	}

}

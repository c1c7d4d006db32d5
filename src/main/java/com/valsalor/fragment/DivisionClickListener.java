package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the division action of Activity_My_.
 */
class DivisionClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	DivisionClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	/**
	 * The clicked view is ignored, so the same listener can be shared.
	 */
	public void onClick(View v) {
		activity.onDivisionClick();
	}

}

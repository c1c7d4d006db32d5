package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the division action of Activity_My_.
 */
class MySeventhClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	MySeventhClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onDivisionClick();
	}

}

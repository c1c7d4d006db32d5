/*
 * Click listener that calls onType2Click on the held Activity_Add_ each time its view is clicked,
 * whichever view that is.
 */
package com.valsalor.fragment;

import android.view.View;

class AddSecondClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddSecondClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onType2Click();
	}

}

/*
 * Click listener that runs onSaveClick on the held Activity_Add_ whenever its view is clicked,
 * ignoring that view.
 */
package com.valsalor.fragment;

import android.view.View;

class AddThirdClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddThirdClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onSaveClick();
	}

}

/*
 * Click listener that calls onType3Click on the held Activity_Add_ for every click and ignores the
 * clicked view.
 */
package com.valsalor.fragment;

import android.view.View;

class AddFifthClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddFifthClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onType3Click();
	}

}

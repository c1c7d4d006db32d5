/*
 * Click listener that calls onType1Click on the held Activity_Add_ for every click and ignores the
 * clicked view.
 */
package com.valsalor.fragment;

import android.view.View;

class AddSixthClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddSixthClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onType1Click();
	}

}

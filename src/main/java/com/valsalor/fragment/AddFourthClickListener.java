/*
 * Click listener that calls onType4Click on the held Activity_Add_ for every click and ignores
 * which view fired.
 */
package com.valsalor.fragment;

import android.view.View;

class AddFourthClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddFourthClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onType4Click();
	}

}

package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the SMS template action of Activity_My_.
 */
class MyFifthClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	MyFifthClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onSmsTemplateClick();
	}

}

package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the contacts action of Activity_My_.
 */
class MyFirstClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	MyFirstClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onContactsClick();
	}

}

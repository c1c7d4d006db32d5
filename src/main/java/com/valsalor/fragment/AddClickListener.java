/*
 * Click listener that toggles delete mode on the held Activity_Add_ for every click, whatever view
 * fired it.
 */
package com.valsalor.fragment;

import android.view.View;

class AddClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.toggleDeleteMode();
	}

}

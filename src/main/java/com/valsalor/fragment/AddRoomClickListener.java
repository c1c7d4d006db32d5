/*
 * Click listener that closes the add dialog of the held Activity_Add on every click, without
 * reading the clicked view.
 */
package com.valsalor.fragment;

import android.view.View;

class AddRoomClickListener implements View.OnClickListener {
	final Activity_Add activity;

	AddRoomClickListener(Activity_Add activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dismissAddDialog();

	}

}

/*
 * Click listener that forwards every click to the held Activity_Add_'s back method and ignores
 * which view was clicked.
 */
package com.valsalor.fragment;

import android.view.View;

class AddBackClickListener implements View.OnClickListener {
	final Activity_Add_ activity;

	AddBackClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.back();
	}

}

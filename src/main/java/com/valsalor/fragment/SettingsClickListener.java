package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the settings action of Activity_My_.
 */
class SettingsClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	SettingsClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onSettingsClick();
	}

}

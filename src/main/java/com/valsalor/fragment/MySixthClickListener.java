package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the paibi action of Activity_My_.
 */
class MySixthClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	MySixthClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onPaibiClick();
	}

}

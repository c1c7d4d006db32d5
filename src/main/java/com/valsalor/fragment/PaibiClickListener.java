package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the paibi action of Activity_My_.
 */
class PaibiClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	PaibiClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onPaibiClick();
	}

}

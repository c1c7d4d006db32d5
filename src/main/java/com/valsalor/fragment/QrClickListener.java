package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the QR code action of Activity_My_.
 */
class QrClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	QrClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onQrClick();
	}

}

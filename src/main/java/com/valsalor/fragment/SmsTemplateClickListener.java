package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the SMS template action of Activity_My_.
 */
class SmsTemplateClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	SmsTemplateClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onSmsTemplateClick();
	}

}

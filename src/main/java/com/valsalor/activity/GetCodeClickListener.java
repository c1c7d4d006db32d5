/*
 * Starts the resend countdown at once, then requests a verification code through
 * RequestCodeRunnable on a new thread so the request runs off the UI thread.
 */
package com.valsalor.activity;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {
	final LoginActivity activity;

	GetCodeClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.codeCountDown.start();
		new Thread(new RequestCodeRunnable(this)).start();
	}
}

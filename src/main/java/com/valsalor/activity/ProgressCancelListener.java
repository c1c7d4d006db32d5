/*
 * Clears loginStarted when the progress dialog is cancelled, so ChatLoginCallback ignores any
 * later login result.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	ProgressCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loginStarted = false;
	}
}

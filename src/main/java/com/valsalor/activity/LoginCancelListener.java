/*
 * Clears loginStarted when the dialog is cancelled, which makes ChatLoginCallback ignore any
 * result that arrives afterwards.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		activity.loginStarted = false;
	}
}

/*
 * Handles the conflict dialog's button: dismisses the dialog, nulls the main activity's
 * conflictDialogBuilder, and then opens the login screen.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	LogoutDialogClickListener(MainActivity activity) { this.activity = activity; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.conflictDialogBuilder = null;
		activity.openActivity(LoginActivity_.class);
	}
}

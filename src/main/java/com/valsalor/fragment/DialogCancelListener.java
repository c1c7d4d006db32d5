/*
 * Dialog button listener that dismisses the held Activity_Add's deleteDialog, whichever button was
 * pressed.
 */
package com.valsalor.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final Activity_Add activity;

	DialogCancelListener(Activity_Add activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.deleteDialog.dismiss();
	}

}

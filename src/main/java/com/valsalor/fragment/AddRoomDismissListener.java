/*
 * Dismiss listener for a dialog. Each time the dialog closes, it writes an error-level log line
 * and asks the held Activity_Add to hide the soft keyboard.
 */
package com.valsalor.fragment;

import android.content.DialogInterface;
import android.util.Log;

class AddRoomDismissListener implements DialogInterface.OnDismissListener {
	final Activity_Add activity;

	AddRoomDismissListener(Activity_Add activity) {
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
		Log.e("TAG", "dialog OnDismissListener");
		activity.hideKeyboard();

	}

}

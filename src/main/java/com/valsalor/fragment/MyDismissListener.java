/*
 * Dialog dismiss listener that holds an Activity_My; its onDismiss does nothing when the dialog
 * closes.
 */
package com.valsalor.fragment;

import android.content.DialogInterface;

class MyDismissListener implements DialogInterface.OnDismissListener {
	final Activity_My activity;

	MyDismissListener(Activity_My activity) {
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
	}

}

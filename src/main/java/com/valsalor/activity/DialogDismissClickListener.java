/*
 * Closes the upload-choice dialog and resets the static submitted flag to false, the same reset
 * that the no-network path of ReleaseHouseClickListener performs.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final Media_snap_details activity;
	private final AlertDialog dialog;
	DialogDismissClickListener(Media_snap_details activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Media_snap_details.submitted = false;
	}
}

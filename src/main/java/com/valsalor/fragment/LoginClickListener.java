/*
 * Handles the confirm button of the repeat-login dialog: it opens the login screen through the
 * activity's startFinish, then dismisses the dialog it was given.
 */
package com.valsalor.fragment;

import android.app.Dialog;
import android.view.View;

import com.valsalor.activity.LoginActivity_;

class LoginClickListener implements View.OnClickListener {

	final UploadReceiver receiver;
	private final Dialog dialog;

	LoginClickListener(UploadReceiver uploadReceiver, Dialog d) {
		this.receiver = uploadReceiver;
		this.dialog = d;
	}

	@Override
	public void onClick(View view) {
		receiver.activity.startFinish(LoginActivity_.class);
		dialog.dismiss();
	}
}

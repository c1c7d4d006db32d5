/*
 * Click listener for a logout dialog button. It sets AppConfig.repeatLoginEnabled, starts
 * LoginActivity_ with task-clearing flags, dismisses the dialog and finishes the fragment's
 * hosting activity.
 */
package com.valsalor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valsalor.activity.LoginActivity_;
import com.valsalor.http.AppConfig;

class LogoutClickListener implements View.OnClickListener {
	/**
	 * fragment.activity supplies the Context for the intent and is the activity finished at the
	 * end.
	 */
	final BaseFragment fragment;
	private final Dialog dialog;

	LogoutClickListener(BaseFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// The flag is set before the login screen starts, so that screen can read it.
		AppConfig.repeatLoginEnabled = true;
		Intent intent = new Intent();
		intent.setClass(fragment.activity, LoginActivity_.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		fragment.startActivity(intent);
		dialog.dismiss();
		fragment.activity.finish();
	}

}

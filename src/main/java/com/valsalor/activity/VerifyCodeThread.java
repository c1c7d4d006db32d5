/*
 * Checks the verification code for AppConstants' phone and user name through ProjectApi, on its
 * own thread. A "false" result sends what 1 to the login handler. A "true" result saves the user
 * name and the activity's password to prefs, logs into chat, opens the main screen and closes the
 * dialog. Any other result does nothing.
 */
package com.valsalor.activity;

import android.app.Dialog;
import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

class VerifyCodeThread extends Thread {
	final VerifyCodeClickListener clickListener;
	private final String code;
	private final Dialog dialog;

	VerifyCodeThread(VerifyCodeClickListener clickListener, String code,
			Dialog dialog) {
		this.clickListener = clickListener;
		this.code = code;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ProjectApi api = new ProjectApi();
		String result = api.checkVerificationCode(AppConstants.userPhone, AppConstants.userName, code);
		if ("false".equals(result)) {
			Message message = new Message();
			// No obj is set, so LoginHandler shows the text "null" for this failure.
			message.what = 1;
			clickListener.activity.handler.sendMessage(message);
		} else if ("true".equals(result)) {
			// Each value gets its own edit and synchronous commit, so prefs are written twice.
			clickListener.activity.prefs.edit().putString("username", AppConstants.userName)
					.commit();
			clickListener.activity.prefs.edit().putString("password", clickListener.activity.password)
					.commit();
			// The chat login uses the constant password literal shown, not the activity's password
			// field.
			clickListener.activity.loginChat(AppConstants.userName, "123456");
			clickListener.activity.openActivity(MainActivity_.class);
			dialog.dismiss();
			clickListener.activity.loginChat(AppConstants.userName, "123456");
		}
	}
}

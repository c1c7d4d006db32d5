/*
 * Reads the trimmed code from the dialog's input. When StringUtils.checkNull returns false, it
 * verifies the code on a new VerifyCodeThread; otherwise it toasts a request to enter the code.
 * The dialog is passed on so the thread can close it after success.
 */
package com.valsalor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.valsalor.utils.StringUtils;

class VerifyCodeClickListener implements View.OnClickListener {
	final LoginActivity activity;
	private final EditText codeInput;
	private final Dialog dialog;

	VerifyCodeClickListener(LoginActivity activity, EditText codeInput,
			Dialog dialog) {
		this.activity = activity;
		this.codeInput = codeInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String verificationCode = codeInput.getText().toString().trim();
		if (!StringUtils.checkNull(verificationCode)) {
			new VerifyCodeThread(this, verificationCode, dialog).start();
		} else {
			activity.showShortToast("请输入验证码");
		}
	}
}

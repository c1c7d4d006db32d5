package com.valsalor.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 用户名改动后清空密码
 */
class UsernameWatcher implements TextWatcher {

	final LoginActivity activity;

	UsernameWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit, including setText from code, so filling the username in code also
		// clears the password.
		activity.passwordInput.setText("");
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

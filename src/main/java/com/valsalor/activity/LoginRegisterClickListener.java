/*
 * Forwards a click to onLoginClicked on LoginActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
	final LoginActivity_ activity;
	LoginRegisterClickListener(LoginActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onLoginClicked(); }
}

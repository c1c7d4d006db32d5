/*
 * Forwards a click to openRegister on LoginActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class LoginViewClickListener implements View.OnClickListener {
	final LoginActivity_ activity;
	LoginViewClickListener(LoginActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.openRegister(); }
}

/*
 * Forwards a click to openUserProtocol on LoginActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class LoginForgetClickListener implements View.OnClickListener {
	final LoginActivity_ activity;
	LoginForgetClickListener(LoginActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.openUserProtocol(); }
}

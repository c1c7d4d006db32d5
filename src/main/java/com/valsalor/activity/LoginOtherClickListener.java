/*
 * Forwards a click to openFindPassword on LoginActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class LoginOtherClickListener implements View.OnClickListener {
	final LoginActivity_ activity;
	LoginOtherClickListener(LoginActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.openFindPassword(); }
}

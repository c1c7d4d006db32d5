/*
 * Forwards a click to onDredgeClicked on LoginActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
	final LoginActivity_ activity;
	LoginSubmitClickListener(LoginActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onDredgeClicked(); }
}

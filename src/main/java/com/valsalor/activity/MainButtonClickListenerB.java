/*
 * Forwards a click to onScanClick on MainActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class MainButtonClickListenerB implements View.OnClickListener {
	final MainActivity_ activity;
	MainButtonClickListenerB(MainActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onScanClick(); }
}

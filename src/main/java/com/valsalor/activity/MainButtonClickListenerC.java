/*
 * Forwards a click to onHomeTabClick on MainActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class MainButtonClickListenerC implements View.OnClickListener {
	final MainActivity_ activity;
	MainButtonClickListenerC(MainActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onHomeTabClick(); }
}

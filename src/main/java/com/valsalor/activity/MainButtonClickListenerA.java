/*
 * Forwards a click to onAddClick on MainActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class MainButtonClickListenerA implements View.OnClickListener {
	final MainActivity_ activity;
	MainButtonClickListenerA(MainActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onAddClick(); }
}

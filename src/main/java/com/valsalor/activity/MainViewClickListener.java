/*
 * Forwards a click to onPersonalTabClick on MainActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class MainViewClickListener implements View.OnClickListener {
	final MainActivity_ activity;
	MainViewClickListener(MainActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onPersonalTabClick(); }
}

/*
 * Forwards a click to onMsgTabClick on MainActivity_ and holds no state of its own.
 */
package com.valsalor.activity;

import android.view.View;

class MainButtonClickListenerD implements View.OnClickListener {
	final MainActivity_ activity;
	MainButtonClickListenerD(MainActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onMsgTabClick(); }
}

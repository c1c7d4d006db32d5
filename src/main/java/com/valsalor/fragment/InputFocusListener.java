/*
 * Focus listener that switches the chat input bar's background: the active drawable while the
 * input has focus, and the normal drawable once focus is lost.
 */
package com.valsalor.fragment;

import android.view.View;

import com.yipai.realestate.R;

class InputFocusListener implements View.OnFocusChangeListener {
	final Msg_show_chat activity;

	InputFocusListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
		} else {
			activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
		}

	}

}

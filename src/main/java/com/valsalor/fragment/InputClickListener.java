/*
 * Click listener for the chat text input. It marks the input bar active and collapses the more
 * panel, more layout and toolbar. It also shows the voice icon and hides the keyboard icon.
 */
package com.valsalor.fragment;

import android.view.View;

import com.yipai.realestate.R;

class InputClickListener implements View.OnClickListener {
	final Msg_show_chat activity;

	InputClickListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Sets the same active background that InputFocusListener applies on focus, so a click on
		// an already focused input still shows it.
		activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
		activity.morePanel.setVisibility(View.GONE);
		activity.voiceIcon.setVisibility(View.VISIBLE);
		activity.keyboardIcon.setVisibility(View.INVISIBLE);
		activity.moreLayout.setVisibility(View.GONE);
		activity.toolbar.setVisibility(View.GONE);
	}

}

/*
 * Touch listener for the chat view. On every touch event it hides the keyboard, collapses the more
 * panel, toolbar and more layout, shows the voice icon and hides the keyboard icon.
 */
package com.valsalor.fragment;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
	final Msg_show_chat activity;

	ChatTouchListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		activity.morePanel.setVisibility(View.GONE);
		activity.voiceIcon.setVisibility(View.VISIBLE);
		activity.keyboardIcon.setVisibility(View.INVISIBLE);
		activity.toolbar.setVisibility(View.GONE);
		activity.moreLayout.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}

}

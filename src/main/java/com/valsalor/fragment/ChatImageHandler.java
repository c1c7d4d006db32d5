/*
 * Handler that shows one animation frame: the message's what value picks an entry of
 * recordAnimFrames on Msg_show_chat, and that drawable is set into moreIcon.
 */
package com.valsalor.fragment;

import android.os.Handler;
import android.os.Message;

class ChatImageHandler extends Handler {
	final Msg_show_chat activity;

	ChatImageHandler(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// what must be a valid index into recordAnimFrames; for example, what 2 shows the third
		// frame.
		activity.moreIcon.setImageDrawable(activity.recordAnimFrames[msg.what]);
	}

}

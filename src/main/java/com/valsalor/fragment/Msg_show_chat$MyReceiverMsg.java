/*
 * Holds a reference to the chat activity it was created with, but its receive callback performs no
 * action on incoming broadcasts.
 */
package com.valsalor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Msg_show_chat$MyReceiverMsg extends BroadcastReceiver {
	final Msg_show_chat activity;

	public Msg_show_chat$MyReceiverMsg(
			com.valsalor.fragment.Msg_show_chat activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

	}
}

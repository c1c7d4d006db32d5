/*
 * Turns login result broadcasts into LoginHandler messages. A true isSuccess sends what 0 with the
 * data string, and anything else sends what 1 with the Msg text. A missing isSuccess extra counts
 * as failure.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

class ResultBroadcastReceiver extends BroadcastReceiver {
	final LoginActivity activity;

	ResultBroadcastReceiver(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
		if (isSuccess) {
			String data = intent.getStringExtra("data");
			Message message = new Message();
			message.what = 0;
			message.obj = data;
			activity.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 1;
			// Appending "" turns a missing Msg into the text "null" instead of a null obj.
			message.obj = intent.getStringExtra("Msg") + "";
			activity.handler.sendMessage(message);
		}
	}
}

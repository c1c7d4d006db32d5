/*
 * Takes broadcasts meant for the chat screen and turns them into actions on the owning activity. A
 * "close" command finishes it. Otherwise the extras pick a handler message or a relogin.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.utils.StringUtils;

public class MsgShowActivity$MyReceiverMsg extends BroadcastReceiver {
	
	final MsgShowActivity activity;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean hasMsg = intent.getBooleanExtra("hasMsg", false);
		// The command is stored on the activity before it is checked, so the activity keeps the
		// last value received even when it is not "close".
		activity.command = intent.getStringExtra("command");
		if (!StringUtils.checkNull(activity.command) && "close".equals(activity.command)) {
			activity.finish();
		} else {
			if (hasMsg) {
				activity.handler.sendEmptyMessage(1);
			} else {
				// On success the target phone and text go into shared static fields before message
				// 2 carries the Msg text. Appending "" turns a missing extra into the string
				// "null".
				if (intent.getBooleanExtra("isSuccess", false)) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = intent.getStringExtra("Msg") + "";
					AppConstants.sendMsgPhone = intent.getStringExtra("send_msg_phone");
					AppConstants.sendMsgInfo = intent.getStringExtra("send_msg_info");
					activity.handler.sendMessage(msg);
				} else {
					// A failure whose code is "600" goes to relogin and does not post message 3.
					if ("600".equals(intent.getStringExtra("code"))) {
						activity.relogin();
					} else {
						Message msg = new Message();
						msg.what = 3;
						msg.obj = intent.getStringExtra("Msg") + "";
						activity.handler.sendMessage(msg);
					}
				}
			}
		}
	}

	public MsgShowActivity$MyReceiverMsg(MsgShowActivity activity) {
		super();
		this.activity = activity;
	}
}

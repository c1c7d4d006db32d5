/*
 * Applies results sent to the message screen according to msg.what. Codes 0 and 3 show toasts, 1
 * clears the saved "show" flag and rebuilds the list, and 2 stores the sent message locally and
 * refreshes the list.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.valsalor.adapter.MessageShowAdapter;
import com.valsalor.bean.EntityMessage;
import com.valsalor.config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

class MsgShowHandler extends Handler {

	final MsgShowActivity owner;
	
	MsgShowHandler(MsgShowActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// Because dispatchMessage is overridden instead of handleMessage, Runnables posted to this
		// handler and any Handler callback are not run.
		switch (msg.what) {
		case 0:
			owner.showShortToast("内容为空");
			break;
		case 1:
			SharedPreferences sp = owner
					.getSharedPreferences("message", Context.MODE_PRIVATE);
			sp.edit().putBoolean("show", false).commit();

			owner.loadMessages();

			// Each reload builds a new adapter from the owner's current messages, photo path,
			// friend phone and friends.
			owner.adapter = new MessageShowAdapter(owner.messages,
					owner.myPhotoPath, owner.friendPhone, owner.context,
					owner.friends);
			owner.listView.setAdapter(owner.adapter);

			break;
		case 2:
			owner.showShortToast("发送成功");
			if (owner.dbHelper != null) {

				Date now = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm");
				String time = dateFormat.format(now);

				// The sent message is stored with its text and phone from AppConstants.sendMsgInfo
				// and sendMsgPhone, and the current time formatted as yyyy-MM-dd HH:mm.
				EntityMessage recMessage = new EntityMessage("message",
						AppConstants.sendMsgInfo, AppConstants.sendMsgPhone, time, 1,
						0, "0", "1", "", "0", "", "", "", "", "", "");
				owner.dbHelper.insert("message", recMessage);
				if (owner.editText != null)
					owner.editText.setText("");
				if (owner.listView != null) {
					owner.loadMessages();
					owner.adapter = new MessageShowAdapter(
							owner.messages, owner.myPhotoPath,
							owner.friendPhone, owner.context, owner.friends);
					owner.listView.setAdapter(owner.adapter);
				}

			}
			break;
		case 3:
			// A null msg.obj is shown as the text "null".
			owner.showShortToast(msg.obj + "");
			break;
		default:
			break;
		}
	}

}

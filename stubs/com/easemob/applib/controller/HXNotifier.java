// Stand-in for HXNotifier from the Easemob demo code (not served by any registry): new-message alerts are only logged.
package com.easemob.applib.controller;

import android.util.Log;

import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMMessage;

public class HXNotifier {
	private final HXSDKModel model;

	HXNotifier(HXSDKModel model) {
		this.model = model;
	}

	public void viberateAndPlayTone(EMMessage message) {
		if (model.getSettingMsgSound())
			Log.i("HXNotifier", "tone for message " + message.getMsgId() + " from " + message.getFrom());
	}

	public void onNewMsg(EMMessage message) {
		Log.i("HXNotifier", "new message " + message.getMsgId() + " from " + message.getFrom());
	}
}

/*
 * Fetches one page of the user's houses off the UI thread and turns the server's reply into a
 * handler message code. The page offset is loadedCount and the page size is pageSize, and both are
 * sent as strings.
 */
package com.valsalor.fragment;

import android.os.Message;

import com.valsalor.config.AppConstants;

class FetchHomeThread extends Thread {

	final Activity_Home activity;

	FetchHomeThread(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void run() {
		String strResult = activity.httpClient.getProjectByUser(AppConstants.userId,
				AppConstants.userName, activity.loadedCount + "",
				activity.pageSize + "");
		// The fixed reply words are checked before the fallback. "600" raises the repeat-login
		// dialog through code 0, "false" and "nonet" both map to code 12, and any other reply is
		// treated as house JSON and sent as code 13 so it can be appended.
		if ("600".equals(strResult)) {
			Message message = new Message();
			message.what = 0;
			activity.handler.sendMessage(message);
		} else if ("false".equals(strResult)) {
			Message message = new Message();
			message.what = 12;// 加载失败
			activity.handler.sendMessage(message);

		} else if ("none".equals(strResult)) {
			activity.handler.sendEmptyMessage(14);

		} else if ("nonet".equals(strResult)) {
			Message message = new Message();
			message.what = 12;
			activity.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 13;
			message.obj = strResult;
			activity.handler.sendMessage(message);
		}
	}
}

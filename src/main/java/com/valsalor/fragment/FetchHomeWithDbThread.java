/*
 * Makes the same paged request as the plain fetch thread, but maps each reply to a handler code
 * that rebuilds the list from local database rows. Saved houses can still appear when the request
 * fails.
 */
package com.valsalor.fragment;

import android.os.Message;

import com.valsalor.config.AppConstants;

class FetchHomeWithDbThread extends Thread {

	final Activity_Home activity;

	FetchHomeWithDbThread(Activity_Home home) {
		super();
		this.activity = home;
	}

	@Override
	public void run() {
		String strResult = activity.httpClient.getProjectByUser(AppConstants.userId,
				AppConstants.userName, activity.loadedCount + "",
				activity.pageSize + "");
		// Replies map as follows: "600" to 0, "false" to 6, "nonet" to 15 and "none" to 7. Any
		// other reply is treated as house JSON and sent as code 3 with the text in obj.
		if ("600".equals(strResult)) {
			Message message = new Message();
			message.what = 0;
			activity.handler.sendMessage(message);
		} else if ("false".equals(strResult)) {
			Message message = new Message();
			message.what = 6;// 加载失败
			activity.handler.sendMessage(message);

		} else if ("nonet".equals(strResult)) {
			Message message = new Message();
			message.what = 15;
			activity.handler.sendMessage(message);
		} else if ("none".equals(strResult)) {
			Message message = new Message();
			message.what = 7;
			activity.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 3;
			message.obj = strResult;
			activity.handler.sendMessage(message);
		}
	}
}

/*
 * Worker thread that fetches the sent-message list for the screen's project and reports it to the
 * handler. It sends 600 for an expired session, 1 for a false reply or any exception, and 0 with
 * the raw JSON text otherwise.
 */
package com.valsalor.activity;

import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

/**
 *获取发送短信列表
 * 
 * 
 */
class ContentRecordFetchThread extends Thread{
	
	final Content_have_been_record owner;
	
	ContentRecordFetchThread(Content_have_been_record context){
		owner = context;
	}

	public void run() {
		try {
			ProjectApi api = new ProjectApi();
			String test = api.getSentMessages(AppConstants.sessionId,
					AppConstants.userName, owner.projectId);
			// A null reply throws here and is caught, ending as message 1.
			if (test.equals("600")) {
				owner.handler.sendEmptyMessage(600);
			} else if (test.equals("false")) {
				owner.handler.sendEmptyMessage(1);
			} else {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = test;
				owner.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			
			owner.handler.sendEmptyMessage(1);
			e.printStackTrace();
		}
	}
}

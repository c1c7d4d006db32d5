/*
 * Async task that posts the recharge relation to the given url. It forwards the returned HTML page
 * to the pay-check handler as message 1804, with url and html in its data bundle.
 */
package com.valsalor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.RechargeClient;

class CheckPayHtmlTask extends AsyncTask<Integer, Integer, Integer>{
	
	
	final CheckPayActivity owner;
	private String url;
	private String relation;
	public  CheckPayHtmlTask(CheckPayActivity context,String url,String relation) {
		this.owner = context;
		this.url = url;
		this.relation=relation;
	}
	@Override
	protected Integer doInBackground(Integer... params) {
		return fetchHtml(params);
	}
	
	protected Integer fetchHtml(Integer... params) {
		// Only code 1803 does work and returns 1803; any other code returns -1 without sending
		// anything.
		switch (params[0]) {
		case 1803:
			String userNo = AppConstants.sessionId;
			String citypy = AppConstants.userName;
			// The session id goes in as userNo and the username as citypy.
			String html=RechargeClient.postRelation(citypy,userNo, url, relation);
			Message message = new Message();
			message.what = 1804;
			Bundle data = new Bundle();
			data.putString("url", url);
			data.putString("html", html);
			message.setData(data);
			owner.handler.sendMessage(message);
			return 1803;
		}
		return -1;
	}

}

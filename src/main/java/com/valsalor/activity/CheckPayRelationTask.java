/*
 * Async task that requests a recharge for the current session and user. When the reply map is
 * non-empty, it sends the url and relation to the pay-check handler as message 1802, which chains
 * to CheckPayHtmlTask.
 */
package com.valsalor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.RechargeClient;

import java.util.Map;

class CheckPayRelationTask extends AsyncTask<Integer, Integer, Integer>{

	final CheckPayActivity owner;
	
	CheckPayRelationTask(CheckPayActivity context){
		this.owner = context;
	}
	
	
	@Override
	protected Integer doInBackground(Integer... params) {
		return queryRelation(params);
	}
	
	protected Integer queryRelation(Integer... params) {
		// Code 1801 returns 1801 whether or not a message was sent; other codes return null.
		switch (params[0]) {
		case 1801:
			String userNo = AppConstants.sessionId;
			String citypy = AppConstants.userName;
			Map<String, String> map = RechargeClient.requestRecharge(citypy, userNo);
			// An empty map sends nothing, so the recharge flow stops here.
			if (map.size() > 0) {
				Message message = new Message();
				Bundle data = new Bundle();
				data.putString("url",map.get("url"));
				data.putString("relation", map.get("relation"));
				message.setData(data);
				message.what = 1802;
				owner.handler.sendMessage(message);
				
			}
		return 1801;
		}
		return null;
	}	
}

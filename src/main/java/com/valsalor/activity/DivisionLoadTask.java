/*
 * Runnable that posts to the owner's url with relation "0" and hands the returned HTML to the
 * handler as message 1.
 */
package com.valsalor.activity;

import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.RechargeClient;

class DivisionLoadTask implements Runnable{

	final DivisionChoiceActivity owner;
	DivisionLoadTask(DivisionChoiceActivity context){
		this.owner = context;
	}
	@Override
	public void run() {
		try {
			String html=RechargeClient.postRelation(AppConstants.userName, AppConstants.sessionId, owner.url, "0");
			// A null page or an exception sends nothing.
			if (html!=null) {
				// obtainMessage takes a pooled message already targeted at this handler.
				Message message=owner.handler.obtainMessage();
				message.obj=html;
				message.what=1;
				owner.handler.sendMessage(message);
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

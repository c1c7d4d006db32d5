/*
 * Worker thread that asks the server to collect the shared project, sending 11112 on a true reply
 * and 11113 on a false reply to the detail handler.
 */
package com.valsalor.activity;

import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

class HomeDetailCollectThread extends Thread{

	final HomeDetailFromUrlActivity owner;
	HomeDetailCollectThread(HomeDetailFromUrlActivity context){
		this.owner = context;
	}
	@Override
	public void run() {
		ProjectApi api = new ProjectApi();
		String response = api.collectProject(AppConstants.sessionId, AppConstants.userName, owner.shareId);
		Message msg = new Message();
		if("true".equals(response)){
			msg.what = 11112;
		}else if("false".equals(response)){
			msg.what = 11113;
		}else if("600".equals(response)){
			//login timeout
		}
		// A 600 or any other reply still sends the message, with what left at 0, and
		// HomeDetailHandler has no case for 0.
		owner.handler.sendMessage(msg);
	}
}

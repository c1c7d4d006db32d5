/*
 * Worker thread that loads a project's detail by url and hands the result to the detail screen.
 */
package com.valsalor.activity;

import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

class HomeDetailLoadThread extends Thread{

	final HomeDetailFromUrlActivity owner;
	private final String url;
	
	
	HomeDetailLoadThread(HomeDetailFromUrlActivity context, String url){
		this.owner = context;
		this.url = url;
	}
	@Override
	public void run() {
		
		ProjectApi api = new ProjectApi();
		String result = api.getProjectDetail(AppConstants.sessionId, AppConstants.userName, url);
		
		// A 600 reply does nothing.
		if(!"600".equals(result)){
			if("false".equals(result)){
				Message msg = new Message();
				msg.what = 11116;
				owner.handler.sendMessage(msg);
				// On false, the poor-network message is queued and the screen is finished right
				// away.
				owner.finish();
			}else{
				// parseDetail runs on this worker thread; 11114 is sent before 11115, so details
				// are bound before the adapter is set up.
				owner.parseDetail(result);
				Message msg = new Message();
				msg.what = 11114;
				owner.handler.sendMessage(msg);
				owner.handler.sendEmptyMessage(11115);
			}
		} else {
			//login timeout
		}
		
		
	}

}

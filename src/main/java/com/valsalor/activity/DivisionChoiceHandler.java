/*
 * Main-thread handler that loads the HTML from a message with what 1 into the division web view.
 * It uses the owner's url as base so relative links resolve; other codes are ignored.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

class DivisionChoiceHandler extends Handler{


	final DivisionChoiceActivity owner;
	
	DivisionChoiceHandler(DivisionChoiceActivity context){
		this.owner = context;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case (1):
			String html=(String) msg.obj;
			owner.jumpWebView.loadDataWithBaseURL(owner.url, html, "text/html", "UTF-8", null);
			break;
		}
	}

}

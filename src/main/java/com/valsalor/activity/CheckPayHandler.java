/*
 * Main-thread handler that drives the recharge flow on the pay-check screen. Message 1802 starts
 * the page fetch, 1804 shows the fetched HTML, and 2 dismisses the loading dialog; other codes are
 * ignored.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsalor.utils.ProgressDialogUtil;
import com.yipai.realestate.R;

class CheckPayHandler extends Handler{

final CheckPayActivity owner;
	
	CheckPayHandler(CheckPayActivity context){
		this.owner = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 2:
			owner.loadingDialog.dismiss();
			break;
		case 1802:
			Log.e("TAG", "111111111");
			Bundle data=msg.getData();
			String url=data.getString("url");
			String relation=data.getString("relation");
			Log.e("TAG", "22222222222");
			Log.e("TAGSSS", url+"--"+relation);
			// Hands the url and relation from the relation step to CheckPayHtmlTask, whose code
			// 1803 selects its fetch branch.
			new CheckPayHtmlTask(owner, url, relation).execute(1803);
			
			break;
		case 1804:
			owner.loadingDialog.setLoadingImage(false, R.drawable.loading_true);
			owner.loadingDialog.setMessage(msg.obj+"");
			// The dialog first shows the done image and the message, and is dismissed 500 ms later
			// through message 2.
			owner.handler.sendEmptyMessageDelayed(2, 500L);
			ProgressDialogUtil.stopProgressBar();
			Bundle data1=msg.getData();
			String html=data1.getString("html");
			String url1=data1.getString("url");
			// The page is loaded with its own url as base, so relative links in it resolve against
			// that address.
			owner.payWebView.loadDataWithBaseURL(url1, html, "text/html", "UTF-8", null);
			break;

		default:
			break;
		}
	}
	
	
}

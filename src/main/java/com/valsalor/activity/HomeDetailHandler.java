/*
 * Main-thread handler for the house detail screen. 11112 and 11113 toast the collect result, and
 * success also marks the item collected. 11114 binds the parsed details, 11115 sets up the
 * adapter, 11116 shows a poor-network toast, and other codes are ignored.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class HomeDetailHandler extends Handler{
	final HomeDetailFromUrlActivity owner;
	
	HomeDetailHandler(HomeDetailFromUrlActivity context){
		this.owner = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11112:
			Toast.makeText(owner.getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
			owner.markMessageCollected();
			break;
		case 11113:
			Toast.makeText(owner.getApplication(), "收藏失败", Toast.LENGTH_SHORT).show();
			break;
		case 11114:
			owner.bindDetails();
			break;
		case 11115:
			owner.setupAdapter();
			break;
		case 11116:
			owner.showShortToast("网络环境较差，请稍后再试");
			break;
		}
	}
	
	

}

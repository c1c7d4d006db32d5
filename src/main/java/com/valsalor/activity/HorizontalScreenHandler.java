/*
 * Handler that finishes the horizontal-screen tip when it gets message 11121 and ignores every
 * other code.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

class HorizontalScreenHandler extends Handler{

	final HorizontalScreenTip owner;
	HorizontalScreenHandler(HorizontalScreenTip context){
		this.owner = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11121:
			owner.finish();
			break;

		default:
			break;
		}
	}
}

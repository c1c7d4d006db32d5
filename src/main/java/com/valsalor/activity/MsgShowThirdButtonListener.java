package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls openGiftPage on the owner.
 */
class MsgShowThirdButtonListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowThirdButtonListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.openGiftPage();
	}

}

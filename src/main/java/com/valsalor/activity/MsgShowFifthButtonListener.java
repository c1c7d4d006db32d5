package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls sendMessage on the owner.
 */
class MsgShowFifthButtonListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowFifthButtonListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.sendMessage();
	}

}

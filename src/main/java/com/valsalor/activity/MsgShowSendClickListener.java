package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls sendMessage on the owner.
 */
class MsgShowSendClickListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowSendClickListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * Any click, from any bound view, calls sendMessage on the owner.
	 */
	@Override
	public void onClick(View v) {
		owner.sendMessage();
	}

}

package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls toggleOptions on the owner.
 */
class MsgShowSendAddClickListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowSendAddClickListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * The view is unused; each click goes to toggleOptions on the owner.
	 */
	@Override
	public void onClick(View v) {
		owner.toggleOptions();
	}

}

package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls hideOptions on the owner.
 */
class MsgShowEditClickListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowEditClickListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * Uses no view data; every click goes to the owner's hideOptions.
	 */
	@Override
	public void onClick(View v) {
		owner.hideOptions();
	}

}

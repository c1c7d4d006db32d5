package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls hideOptions on the owner.
 */
class MsgShowFourthButtonListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowFourthButtonListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.hideOptions();
	}

}

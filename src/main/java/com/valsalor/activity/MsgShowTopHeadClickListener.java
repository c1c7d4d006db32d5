package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls goBack on the owner.
 */
class MsgShowTopHeadClickListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowTopHeadClickListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * The view is unused; a click on the header goes back through the owner.
	 */
	@Override
	public void onClick(View v) {
		owner.goBack();
	}

}

package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls openGiftPage on the owner.
 */
class MsgShowPresentedClickListener implements View.OnClickListener {

	final MsgShowActivity_ owner;
	
	MsgShowPresentedClickListener(MsgShowActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * The tapped view is unused; the owner alone opens the gift page.
	 */
	@Override
	public void onClick(View v) {
		owner.openGiftPage();
	}

}

/*
 * Click handler that closes the pay-check screen through its owner's back method.
 */
package com.valsalor.activity;

import android.view.View;

class CheckPayBackListener implements View.OnClickListener{

	final CheckPayActivity_ owner;
	CheckPayBackListener(CheckPayActivity_ context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.back();
	}

}

/*
 * Click handler that forwards a save tap to the change-password screen's save method.
 */
package com.valsalor.activity;

import android.view.View;

class ChangePasswordSaveListener implements View.OnClickListener {
	
	final ChangePasswordActivity_ owner;
	
	ChangePasswordSaveListener(ChangePasswordActivity_ context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.save();
		
	}
}

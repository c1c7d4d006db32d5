/*
 * Click handler that returns from the change-password screen by calling the owner's back method.
 */
package com.valsalor.activity;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
	
	final ChangePasswordActivity_ owner;
	
	ChangePasswordBackListener(ChangePasswordActivity_ context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.back();
		
	}

}

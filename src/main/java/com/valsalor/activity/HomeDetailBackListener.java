/*
 * Click handler that sends the house detail screen back through its owner's back method.
 */
package com.valsalor.activity;

import android.view.View;

class HomeDetailBackListener implements View.OnClickListener {
	
	final HomeDetailFromUrlActivity_ owner;
	
	HomeDetailBackListener(HomeDetailFromUrlActivity_ context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.back();
		
	}
}

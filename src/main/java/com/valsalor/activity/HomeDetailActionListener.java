/*
 * Click handler that asks the house detail screen to share the current detail through shareDetail.
 */
package com.valsalor.activity;

import android.view.View;

class HomeDetailActionListener implements View.OnClickListener {

	final HomeDetailFromUrlActivity_ owner;
	
	HomeDetailActionListener(HomeDetailFromUrlActivity_ context){
		this.owner = context;
	}
	
	@Override
	public void onClick(View v) {
		owner.shareDetail();
		
	}
}

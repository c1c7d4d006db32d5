/*
 * Click handler that makes the house detail screen open its contact action through openContact.
 */
package com.valsalor.activity;

import android.view.View;

class HomeDetailClickListener implements View.OnClickListener{

	final HomeDetailFromUrlActivity_ owner;
	HomeDetailClickListener(HomeDetailFromUrlActivity_ context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.openContact();
		
		
		
		
	}

}

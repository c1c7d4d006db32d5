/*
 * Click handler that sends the add-photo screen back through its owner's back method.
 */
package com.valsalor.activity;

import android.view.View;

class AddAllPhotoBackListener implements View.OnClickListener {
	
	final AddAllPhotoActivity_ owner;
	
	AddAllPhotoBackListener(AddAllPhotoActivity_ context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.back();
		
	}

}

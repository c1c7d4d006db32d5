/*
 * Click handler that sends the division choice screen back through its owner's back method.
 */
package com.valsalor.activity;

import android.view.View;

class DivisionBackListener implements View.OnClickListener {
	
	final DivisionChoiceActivity_ owner;
	
	DivisionBackListener(DivisionChoiceActivity_ context) {
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		owner.back();
	}

}

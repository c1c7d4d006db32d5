/*
 * Leaves the bill screen by calling owner.back() when the back view is clicked.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalBillBackClickListener implements View.OnClickListener {

	final PersonalBillActivity_ owner;
	
	PersonalBillBackClickListener(PersonalBillActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.back();
	}

}

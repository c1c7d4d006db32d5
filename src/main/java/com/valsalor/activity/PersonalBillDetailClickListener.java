package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls onClassificationClick on the owner.
 */
class PersonalBillDetailClickListener implements View.OnClickListener {

	final PersonalBillActivity_ owner;
	
	PersonalBillDetailClickListener(PersonalBillActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.onClassificationClick();
	}

}

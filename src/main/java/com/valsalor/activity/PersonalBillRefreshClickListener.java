package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls onAllClick on the owner.
 */
class PersonalBillRefreshClickListener implements View.OnClickListener {

	final PersonalBillActivity_ owner;

	PersonalBillRefreshClickListener(PersonalBillActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.onAllClick();
	}

}

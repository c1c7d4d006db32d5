package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls onSendClick on the owner.
 */
class PersonalContactsRefreshListener implements View.OnClickListener {

	final PersonalContactsMainActivity_ owner;
	
	PersonalContactsRefreshListener(PersonalContactsMainActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		owner.onSendClick();
	}

}

package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls showRecentTab on the owner.
 */
class PersonalContactsAddListener implements View.OnClickListener {

	final PersonalContactsMainActivity_ owner;
	
	PersonalContactsAddListener(PersonalContactsMainActivity_ owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
       owner.showRecentTab();
	}

}

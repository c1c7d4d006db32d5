package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls pai_personal_contacts_send on the owner.
 */
class ContactsMainSendClick implements View.OnClickListener {

	final PersonalContactsMainActivity_ owner;
	
	ContactsMainSendClick(PersonalContactsMainActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * The view argument is unused; every click goes to the same owner method.
	 */
	@Override
	public void onClick(View arg0) {
		owner.pai_personal_contacts_send();
	}

}

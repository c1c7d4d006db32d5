package com.valsalor.activity;

import android.view.View;

/**
 * Click listener that calls pai_recent_contacts_text on the owner.
 */
class ContactsMainRecentTabClick implements View.OnClickListener {

	final PersonalContactsMainActivity_ owner;
	
	ContactsMainRecentTabClick(PersonalContactsMainActivity_ owner) {
		this.owner = owner;
	}
	
	/**
	 * The view argument is unused, so one instance could serve several views.
	 */
	@Override
	public void onClick(View arg0) {
       owner.pai_recent_contacts_text();
	}

}

/*
 * Deletes one contact from the edit dialog by its id and list position, then refreshes the recent
 * list adapter so the row disappears.
 */
package com.valsalor.activity;

import android.view.View;

import com.valsalor.bean.ContactBean;

class ContactsDeleteClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	private final ContactBean contact;
	private final int position;
	
	ContactsDeleteClickListener(PersonalContactsMainActivity owner, ContactBean contact, int position) {
		this.owner = owner;
		this.contact = contact;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.editDialog.dismiss();
		owner.delete(contact.getContactId(), position);
		owner.recentAdapter.notifyDataSetChanged();
	}

}

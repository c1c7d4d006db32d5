/*
 * Handles taps in the contacts list. In send mode it toggles the contact's selection and keeps
 * selectedPhones in step; otherwise it opens the contact's details.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valsalor.bean.ContactBean;

import java.util.ArrayList;

class ContactsItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalContactsMainActivity owner;

	ContactsItemClickListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		ContactBean contact = (ContactBean) adapterView.getAdapter().getItem(
				position);
		owner.hideSoftInput();

		if ("sendHouse".equals(owner.commandExtra)
				|| "fastSend".equals(owner.fastSendExtra)) {

			// toggleSelection returns the selection array, and select[position] is read as this
			// contact's new state. A selected contact adds its number; a deselected one removes
			// the first matching entry.
			boolean[] select = owner.contactsQueryHandler.toggleSelection(position);
			// selectedPhones is created on the first selection.
			if (owner.selectedPhones == null) {
				owner.selectedPhones = new ArrayList<String>();
			}
			if (select[position]) {
				owner.selectedPhones.add(contact.getPhoneNum());
			} else {
				owner.selectedPhones.remove(contact.getPhoneNum());
			}
		} else {
			owner.showContact(contact, position, adapterView.getAdapter());
		}
	}

}

/*
 * Validates the edited name and phone from the contact dialog, and when every check passes it
 * closes the dialog and asks the activity to save the change through the given adapter.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.Adapter;

import com.valsalor.bean.ContactBean;
import com.valsalor.utils.StringUtils;

class ContactsEditSaveClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	private final ContactBean contact;
	private final Adapter listAdapter;
	
	ContactsEditSaveClickListener(PersonalContactsMainActivity owner, ContactBean contact, Adapter listAdapter) {
		this.owner = owner;
		this.contact = contact;
		this.listAdapter = listAdapter;
	}
	
	@Override
	public void onClick(View v) {
		String editedName = owner.nameEdit.getText().toString().trim();
		String editedPhone = owner.phoneEdit.getText().toString().trim();
		// Checks stop at the first failure, in the order empty name, empty phone, phone format.
		if (StringUtils.checkNull(editedName)) {
			owner.showShortToast("修改后的名称不能为空");
		} else if (StringUtils.checkNull(editedPhone)) {
			owner.showShortToast("修改后的电话不能为空");
		} else if (!StringUtils.PhoneCheck(editedPhone)) {
			owner.showShortToast("修改后的电话不符合规则");
		} else {

			// updateContact receives the contact's id here, read from the bean captured at
			// construction.
			int edittedPosition = contact.getContactId();
			owner.editDialog.dismiss();
			owner.updateContact(editedName, editedPhone,
					edittedPosition, listAdapter);

		}
	}

}

/*
 * Validates the add-contact dialog input, and only when the trimmed name and phone pass does it
 * close the dialog and insert the contact.
 */
package com.valsalor.activity;

import android.view.View;

import com.valsalor.utils.StringUtils;

class ContactsAddSaveClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	
	ContactsAddSaveClickListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		String newName = owner.nameEdit.getText().toString().trim();
		String newPhone = owner.phoneEdit.getText().toString().trim();
		// Checks run in order and stop at the first failure: empty name, then empty phone, then
		// phone format, each with its own toast.
		if (StringUtils.checkNull(newName)) {
			owner.showShortToast("名称不能为空");
		} else if (StringUtils.checkNull(newPhone)) {
			owner.showShortToast("电话不能为空");
		} else if (!StringUtils.PhoneCheck(newPhone)) {
			owner.showShortToast("电话不符合规则");
		} else {
			owner.editDialog.dismiss();
			owner.insertContact(newName, newPhone);
		}
	}

}

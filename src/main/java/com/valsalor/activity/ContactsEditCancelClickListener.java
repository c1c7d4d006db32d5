/*
 * Switches the contact dialog's controls on cancel: it hides the update and cancel buttons, shows
 * the delete button, underline and line layout, and makes both edit fields clickable and enabled.
 */
package com.valsalor.activity;

import android.view.View;

class ContactsEditCancelClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	
	ContactsEditCancelClickListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.updateButton.setVisibility(View.GONE);
		owner.deleteButton.setVisibility(View.VISIBLE);
		owner.nameUnderline.setVisibility(View.VISIBLE);
		owner.cancelButton.setVisibility(View.GONE);
		owner.lineLayout.setVisibility(View.VISIBLE);
		owner.nameEdit.setClickable(true);
		owner.phoneEdit.setClickable(true);
		owner.nameEdit.setEnabled(true);
		owner.phoneEdit.setEnabled(true);
	}

}

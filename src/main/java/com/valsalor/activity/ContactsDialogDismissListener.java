/*
 * Closes the activity's shared editDialog on click and leaves all contact data untouched.
 */
package com.valsalor.activity;

import android.view.View;

class ContactsDialogDismissListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	
	ContactsDialogDismissListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.editDialog.dismiss();
	}

}

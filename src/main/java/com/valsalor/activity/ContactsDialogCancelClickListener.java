/*
 * Closes the specific AlertDialog passed at construction, not the activity's shared editDialog,
 * when clicked.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.view.View;

class ContactsDialogCancelClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	private final AlertDialog dialog;

	ContactsDialogCancelClickListener(PersonalContactsMainActivity owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

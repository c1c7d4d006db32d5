/*
 * Ignores dialog cancellation: onCancel is empty, so cancelling leaves the bill activity's state
 * unchanged.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class PersonalBillCancelListener implements DialogInterface.OnCancelListener {

	final PersonalBillActivity owner;

	PersonalBillCancelListener(PersonalBillActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCancel(DialogInterface arg0) {
	}

}

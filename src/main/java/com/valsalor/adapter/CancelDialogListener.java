/*
 * Negative-button listener for the delete-contact dialog. Its click does nothing, so pressing it
 * only closes the dialog.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final DeleteContactClickListener clickListener;
	
	CancelDialogListener(DeleteContactClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
		
}

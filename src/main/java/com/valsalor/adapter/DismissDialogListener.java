/*
 * Closes the adapter's shared delete dialog when clicked, leaving the list and database untouched.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MessageShowAdapter adapter;

	DismissDialogListener(MessageShowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		adapter.delalertDialog.dismiss();

	}

}

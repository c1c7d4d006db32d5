/*
 * Confirm handler for a dialog with two text fields. When the first field has text, it copies both
 * fields into the activity's two address views and joins them, name first, into chooseAddress.
 * Otherwise it clears one view and shows a fixed toast. The dialog is dismissed in both cases.
 */
package com.valsalor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valsalor.utils.StringUtils;

class LocationConfirmListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity activity;
	private final EditText nameEdit;
	private final EditText addressEdit;
	private final Dialog dialog;

	@Override
	public void onClick(View view)
	{
		if(!StringUtils.checkNull(nameEdit.getText().toString()))
		{
			// The fields are crossed over: the first field goes to showAddress2View and the second
			// goes to showAddress1View.
			activity.showAddress2View.setText(nameEdit.getText().toString());
			activity.showAddress1View.setText(addressEdit.getText().toString());
			// This is plain concatenation with no separator, so name "A" and address "B" give
			// "AB".
			activity.chooseAddress = (new StringBuilder(String.valueOf(nameEdit.getText().toString()))).append(addressEdit.getText().toString()).toString();
		} else
		{
			// On this path chooseAddress keeps whatever value it had before.
			activity.showAddress2View.setText("");
			Toast.makeText(activity.getApplicationContext(), "\u83B7\u53D6\u4F4D\u7F6E\u5931\u8D25", Toast.LENGTH_SHORT).show();
		}
		dialog.dismiss();
	}

	LocationConfirmListener(AddMapActivity addmapactivity, EditText edittext, EditText edittext1, Dialog dialog1)
	{
		activity = addmapactivity;
		nameEdit = edittext;
		addressEdit = edittext1;
		dialog = dialog1;
	}
}

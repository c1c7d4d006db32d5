/*
 * Click listener that only dismisses the dialog it was built with; the click never uses the held
 * activity.
 */
package com.valsalor.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener
	implements android.view.View.OnClickListener
{

	final AddMapActivity activity;
	private final Dialog dialog;

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}

	DialogDismissListener(AddMapActivity addmapactivity, Dialog dialog1)
	{
		activity = addmapactivity;
		dialog = dialog1;
	}
}

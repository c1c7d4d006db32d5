/*
 * Confirm listener for the add-room dialog that reads the title from the given EditText. An empty
 * title shows a prompt toast and keeps the dialog open. Any other title is appended to numberList,
 * and then the dialog is closed.
 */
package com.valsalor.fragment;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

class RoomTitleClickListener implements View.OnClickListener {
	final Activity_Add activity;
	private final EditText editText;

	RoomTitleClickListener(Activity_Add activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	public void onClick(View v) {
		Log.i("TAG", ":" + editText.getText().toString());
		// "".endsWith(s) is true only when s is empty, so a title of just spaces is accepted.
		if ("".endsWith(editText.getText().toString())) {
			activity.showShortToast("请输入房间标题");
		} else {
			activity.numberList.add(editText.getText().toString());
			activity.dismissAddDialog();
		}
	}

}

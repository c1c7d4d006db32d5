/*
 * Confirm button listener for the delete dialog in Activity_Add. It removes the room at a fixed
 * position from both numberList and the adapter's selector list. It then updates the layout,
 * refreshes the adapter and closes the dialog.
 */
package com.valsalor.fragment;

import android.content.DialogInterface;
import android.view.View;

class RoomDeleteClickListener implements DialogInterface.OnClickListener {
	final Activity_Add activity;
	private final int position;

	RoomDeleteClickListener(Activity_Add activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onClick(DialogInterface v, int which) {
		// position is fixed when the listener is built, so it must still point to the same room in
		// both lists when the button is pressed.
		activity.numberList.remove(position);
		activity.adapter.removeItem(activity.adapter.numberSelectorList,
				position);
		// Once five or fewer rooms remain, edit mode ends and the delete controls are hidden; for
		// example, deleting from 6 rooms leaves 5 and exits edit mode.
		if (activity.numberList.size() <= 5) {
			activity.editMode = false;
			activity.finishLayout.setVisibility(View.INVISIBLE);
			activity.deleteImage.setVisibility(View.GONE);
			activity.deleteFinishButton.setVisibility(View.GONE);
			activity.adapter.setDelRoomStuas(false);
		}
		activity.updateLayout();
		activity.refreshAdapter();
		activity.deleteDialog.dismiss();

	}

}

/*
 * When the rent-type popup closes, copies its rentType into the activity and refreshes the label,
 * so the choice is applied on every dismissal.
 */
package com.valsalor.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final AddHousePhotoActivity activity;
	PopupDismissListener(AddHousePhotoActivity activity) { this.activity = activity; }
	@Override
	public void onDismiss() {
		activity.rentType = activity.popupWindow.rentType;
		activity.updateRentTypeText();
	}
}

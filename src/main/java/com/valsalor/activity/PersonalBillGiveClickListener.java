/*
 * Switches the bill list to the "give" type. It resets pageNum to 0 and clears the loaded bills so
 * loading starts from the first page, then sets the title, tabState 2 and billType 3 and closes
 * the popup.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.PopupWindow;

class PersonalBillGiveClickListener implements	View.OnClickListener {
	final PersonalBillActivity owner;
	private final PopupWindow popupWindow;

	PersonalBillGiveClickListener(PersonalBillActivity owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View v) {
		owner.pageNum = 0;
		owner.bills.clear();
		owner.loadBills("give");
		owner.tabState = 2;
		owner.titleText.setText("赠送");
		owner.billType = 3;
		popupWindow.dismiss();
	}

}

/*
 * Switches the bill list to the "recharge" type. It resets pageNum to 0 and clears the loaded
 * bills so the new list starts from its first page, then sets the title, tabState 2 and billType 1
 * and closes the popup.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.PopupWindow;

class PersonalBillRechargeClickListener implements View.OnClickListener {
	final PersonalBillActivity owner;
	private final PopupWindow popupWindow;

	PersonalBillRechargeClickListener(PersonalBillActivity owner, PopupWindow popupWindow) {
		this.owner = owner;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View v) {
		owner.pageNum = 0;
		owner.bills.clear();
		owner.loadBills("recharge");
		owner.tabState = 2;
		owner.titleText.setText("充值");
		owner.billType = 1;
		popupWindow.dismiss();
	}

}

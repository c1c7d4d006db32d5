/*
 * Restores the header when the bill-type popup closes: it resets the arrow icon and the
 * transparent background, then applies the bill type for the current tabState.
 */
package com.valsalor.activity;

import android.widget.PopupWindow;

import com.yipai.realestate.R;

class PersonalBillPopupDismissListener implements PopupWindow.OnDismissListener {

	final PersonalBillActivity owner;
	
	PersonalBillPopupDismissListener(PersonalBillActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		owner.arrowIcon
				.setImageResource(R.drawable.pai_personal_paibi_bill_arrow);
		owner.headerLayout
				.setBackgroundResource(R.color.pai_color_transparent);
		owner.updateBillType(owner.tabState);
	}

}

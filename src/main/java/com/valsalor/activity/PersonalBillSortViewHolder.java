/*
 * Holds one bill row's icon and four text views together with the PersonalBillActivity$SortAdapter
 * passed in; the view fields are filled outside this class.
 */
package com.valsalor.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PersonalBillSortViewHolder {

	ImageView icon;
	TextView titleText;
	TextView timeText;
	TextView amountText;
	TextView statusText;
	
	final PersonalBillActivity$SortAdapter adapter;
	PersonalBillSortViewHolder(PersonalBillActivity$SortAdapter adapter) {
		this.adapter = adapter;
	}
}

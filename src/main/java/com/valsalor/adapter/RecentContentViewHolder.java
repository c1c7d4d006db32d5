/*
 * Holds the title and subtitle text views of one recent-content row, along with its owning
 * adapter.
 */
package com.valsalor.adapter;

import android.widget.TextView;

class RecentContentViewHolder {

	TextView titleText;

	TextView subtitleText;

	final Item_recentContentAdapter adapter;

	RecentContentViewHolder(Item_recentContentAdapter adapter) {
		this.adapter = adapter;
	}
}

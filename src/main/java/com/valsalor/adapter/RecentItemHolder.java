package com.valsalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title, icon and time views of one RecentAdapter row.
 */
class RecentItemHolder {

	final RecentAdapter adapter;

	RecentItemHolder(RecentAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;

	ImageView iconView;

	TextView timeView;

}

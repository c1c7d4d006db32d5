package com.valsalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the number, date and selector views of one RecentAdapter row.
 */
class RecentItemHolder {

	final RecentAdapter adapter;

	RecentItemHolder(RecentAdapter adapter) {
		this.adapter = adapter;
	}

	TextView numberText;

	ImageView selectorImage;

	TextView dateText;

}

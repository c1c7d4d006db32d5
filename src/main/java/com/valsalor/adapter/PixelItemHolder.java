package com.valsalor.adapter;

import android.widget.TextView;

/**
 * Holds the title and detail views of one PixlesAdapter row.
 */
class PixelItemHolder {

	final PixlesAdapter adapter;

	PixelItemHolder(PixlesAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	TextView detailView;

}

package com.valsalor.adapter;

import android.widget.TextView;

/**
 * Holds the width and height views of one PixlesAdapter row.
 */
class PixelItemHolder {

	final PixlesAdapter adapter;

	PixelItemHolder(PixlesAdapter adapter) {
		this.adapter = adapter;
	}

	TextView wideText;
	TextView heightText;

}

/*
 * Holds references to the views of one sent-content row, with a link back to the adapter that owns
 * it.
 */
package com.valsalor.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ContentItemHolder {
	final RendContentAdapter adapter;

	ContentItemHolder(RendContentAdapter adapter) {
		this.adapter = adapter;
	}

	HorizontalScrollView scrollView;
	LinearLayout container;
	ImageView newIcon;
	TextView houseNameText;
	TextView homeNameText;
	TextView peopleText;
	TextView deleteText;
}

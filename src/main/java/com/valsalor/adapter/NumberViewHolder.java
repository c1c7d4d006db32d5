/*
 * Holds the single label view of one NumberAdapter row.
 */
package com.valsalor.adapter;

import android.widget.TextView;

class NumberViewHolder {

	final NumberAdapter adapter;

	NumberViewHolder(NumberAdapter adapter) {
		this.adapter = adapter;
	}

	TextView label;

}

/*
 * Holds the number selector, image and label views of one row, together with the adapter that
 * created it.
 */
package com.valsalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.view.NumberSelector_;

class AddViewHolder {

	NumberSelector_ numberSelector;

	ImageView imageView;

	TextView label;

	final AddAdapter adapter;

	AddViewHolder(AddAdapter adapter) {
		this.adapter = adapter;
	}
}

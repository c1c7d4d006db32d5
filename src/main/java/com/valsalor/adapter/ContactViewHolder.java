package com.valsalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the letter, name and selector views of one contact row.
 */
class ContactViewHolder {
	TextView alphaView;
	TextView nameView;
	ImageView selectorView;
}

package com.valsalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the date, title and image views of one contact row.
 */
class ContactViewHolder {
	TextView dateView;
	TextView titleView;
	ImageView imageView;
}

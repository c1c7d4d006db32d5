package com.valsalor.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the child views of one row of HouseAdapter, so getView skips repeated lookups.
 */
class HouseViewHolder {

	RelativeLayout relativeContainer;

	ImageView actionIcon;

	TextView titleText;

	TextView subtitleText;

	ImageView statusIcon;

	TextView statusText;

	LinearLayout actionLayout;

	LinearLayout topLayout;

	LinearLayout bottomLayout;

	LinearLayout extraLayout;

	LinearLayout extraLayoutTwo;

	LinearLayout footerLayout;

	LinearLayout contentLayout;

	LinearLayout rowLayout;

	FrameLayout frame;

	TextView frameText;

	ImageView frameIcon;

	ProgressBar progressBar;

	final HouseAdapter houseAdapter;

	HouseViewHolder(HouseAdapter houseAdapter) {
		this.houseAdapter = houseAdapter;
	}
}

/*
 * Plain holder for the child views of one house row, such as text views, images, action layouts
 * and a progress bar, along with the owning adapter.
 */
package com.valsalor.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HouseViewHolder {

	RelativeLayout unupSeeLayout;

	ImageView collectImage;

	TextView nameText;

	TextView priceText;

	ImageView houseImage;

	TextView roomText;

	LinearLayout itemLayout;

	LinearLayout centerLayout;

	LinearLayout sendLayout;

	LinearLayout shareLayout;

	LinearLayout deleteLayout;

	LinearLayout progressLine;

	LinearLayout unupedLayout;

	LinearLayout unupedDelLayout;

	FrameLayout frameLayout;

	TextView idText;

	ImageView shareImage;

	ProgressBar progressBar;

	/**
	 * This is the only field fixed at construction. Every view field starts as null and is
	 * assigned from outside the class.
	 */
	final HouseAdapter houseAdapter;

	HouseViewHolder(HouseAdapter houseAdapter) {
		this.houseAdapter = houseAdapter;
	}
}

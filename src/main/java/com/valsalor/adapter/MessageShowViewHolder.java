/*
 * Holds the child views of one message row, together with the adapter that created it. The views
 * include several layouts, text views, two circular avatars, name and phone text, and two icons.
 */
package com.valsalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;

class MessageShowViewHolder {

	LinearLayout layoutOne;
	LinearLayout layoutTwo;
	LinearLayout layoutThree;
	LinearLayout layoutFour;

	TextView textOne;
	TextView textTwo;
	TextView textThree;
	TextView textFour;
	TextView textFive;

	TextView textSix;
	TextView textSeven;
	TextView textEight;

	CircleImageView avatarOne;
	CircleImageView avatarTwo;

	TextView nameText;
	TextView phoneText;

	ImageView iconOne;
	ImageView iconTwo;

	/**
	 * Only this reference is set at construction. The view fields begin as null and are filled
	 * from outside the class.
	 */
	final MessageShowAdapter adapter;

	MessageShowViewHolder(
			MessageShowAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Holds the icon, name, content, delete and prompt texts, the horizontal scroll view and the
 * container of one message-list row, along with its adapter.
 */
package com.valsalor.adapter;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;

class MsgViewHolder {
	final Msg_Adapter adapter;

	CircleImageView iconImage;

	TextView nameText;

	TextView contentText;
	
	TextView deleteText;
	
	TextView promptText;

	HorizontalScrollView scrollView;

	LinearLayout container;
	MsgViewHolder(Msg_Adapter adapter) {
		this.adapter = adapter;
	}
}

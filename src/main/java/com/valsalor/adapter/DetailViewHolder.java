/*
 * Holds references to the views of one Home_detail_adapter row: its layouts, play and picture
 * images, room label and a TextureView for video, plus a link back to the adapter.
 */
package com.valsalor.adapter;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DetailViewHolder {

	final Home_detail_adapter adapter;

	DetailViewHolder(Home_detail_adapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout mainItem;
	RelativeLayout flLayout;
	RelativeLayout bottomLayout;
	LinearLayout paiLayout;
	LinearLayout repaiLayout;
	ImageView playImage;
	ImageView picImage;
	TextView roomText;
	TextureView videoTexture;

}

package com.valsalor.adapter;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one Home_detail_adapter page: the same views as PictureViewHolder plus a root
 * layout.
 */
class DetailViewHolder {

	final Home_detail_adapter adapter;

	DetailViewHolder(Home_detail_adapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout infoLayout;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	LinearLayout controlLayout;
	LinearLayout rootLayout;
	ImageView playButton;
	ImageView coverImage;
	TextView titleView;
	TextureView videoView;

}

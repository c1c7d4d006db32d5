/*
 * Holds the views of one HomeItemDetailAdapter row; the playback listeners toggle its playButton
 * and coverImage.
 */
package com.valsalor.adapter;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PictureViewHolder {

	final HomeItemDetailAdapter adapter;

	PictureViewHolder(HomeItemDetailAdapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout infoLayout;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	LinearLayout controlLayout;
	ImageView playButton;
	ImageView coverImage;
	TextView titleView;
	TextureView videoView;

}

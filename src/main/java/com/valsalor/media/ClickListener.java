/*
 * Click handler for the back view that ends the video activity through finishActivity.
 */
package com.valsalor.media;

import android.view.View;

class ClickListener implements View.OnClickListener {
	final MediaPlayerDemo_Video_ video;

	ClickListener(MediaPlayerDemo_Video_ video) {
		super();
		this.video = video;
	}

	@Override
	public void onClick(View view) {
		video.finishActivity();
	}
}

/*
 * When a row's video finishes, shows its play button again so a tap on it can start playback anew.
 */
package com.valsalor.adapter;

import android.media.MediaPlayer;
import android.view.View;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final HomeItemDetailAdapter adapter;
	private final PictureViewHolder holder;

	PlaybackCompletionListener(HomeItemDetailAdapter adapter, PictureViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		//显示播放按钮
		holder.playButton.setVisibility(View.VISIBLE);
		holder.playButton.setVisibility(View.VISIBLE);
	}
}

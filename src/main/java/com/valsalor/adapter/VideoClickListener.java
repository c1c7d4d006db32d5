/*
 * Stops a row's video: it pauses, rewinds to the start and shows the cover image and play button
 * again, so the next start plays from the beginning.
 */
package com.valsalor.adapter;

import android.media.MediaPlayer;
import android.view.View;

class VideoClickListener implements View.OnClickListener {
	final HomeItemDetailAdapter adapter;
	private final MediaPlayer player;
	private final PictureViewHolder holder;

	VideoClickListener(HomeItemDetailAdapter adapter, MediaPlayer player, PictureViewHolder holder) {
		this.adapter = adapter;
		this.player = player;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		//停止视频播放
		player.pause();
		player.seekTo(0);
		//显示覆盖图
		holder.coverImage.setVisibility(View.VISIBLE);
		//显示播放按钮
		holder.playButton.setVisibility(View.VISIBLE);
	}
}

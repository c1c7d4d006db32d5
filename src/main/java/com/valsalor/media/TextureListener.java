/*
 * Builds the player once the texture surface is ready, and on each frame update moves the seek bar
 * to the percent of the video played so far.
 */
package com.valsalor.media;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

class TextureListener implements TextureView.SurfaceTextureListener {
	final MediaPlayerDemo_Video video;

	TextureListener(MediaPlayerDemo_Video video) {
		super();
		this.video = video;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		video.prepareMediaPlayer(surface);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Log.d(MediaPlayerDemo_Video.TAG, "onSurfaceTextureDestroyed");
		return false;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
		Log.d(MediaPlayerDemo_Video.TAG, "onSurfaceTextureSizeChanged width:" + width
				+ " height:" + height);

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		// Duration stays 0 until onPrepared, so this check avoids dividing by zero; it also skips
		// updates while the player is missing or paused.
		if (video.duration > 0 && video.mediaPlayer != null
				&& video.mediaPlayer.isPlaying()) {
			// 30000 ms played of 120000 ms gives 30000 * 100 / 120000 = 25.
			int currentPosition = video.mediaPlayer.getCurrentPosition() * 100
					/ video.duration;
			video.seekBar.setProgress(currentPosition);
		}
	}
}

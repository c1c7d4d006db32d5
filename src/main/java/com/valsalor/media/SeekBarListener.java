/*
 * Seeks the player when the user drags the seek bar, treating progress as a percent of duration.
 * Playback pauses while the bar is touched and starts again on release.
 */
package com.valsalor.media;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final MediaPlayerDemo_Video video;

	SeekBarListener(MediaPlayerDemo_Video video) {
		super();
		this.video = video;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			// Progress 25 with a duration of 200000 ms gives 25 * 200000 / 100 = 50000 ms.
			int position = progress * video.duration / 100;
			video.mediaPlayer.seekTo(position);
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		video.mediaPlayer.pause();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		video.mediaPlayer.start();
	}
}

/*
 * Plays the video at the playUrl extra onto a TextureView with MediaPlayer. A player is built and
 * prepared asynchronously when the texture surface becomes available, or on resume if the surface
 * already exists. Playback starts only after both onPrepared and a non-zero onVideoSizeChanged
 * have arrived, tracked by the prepared and videoSizeReady flags. Pause and destroy release the
 * player and clear both flags, so the next resume builds a fresh one. SeekBarListener and
 * TextureListener read mediaPlayer, duration and seekBar directly to seek and to show progress.
 */
package com.valsalor.media;

import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;

import com.valsalor.activity.BaseActivity;
import com.valsalor.utils.ProgressDialogUtil;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_play_videobuffer)
public class MediaPlayerDemo_Video extends BaseActivity implements
		MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnErrorListener {

	static final String TAG = "MediaPlayerDemo_Video";

	@ViewById(R.id.textureView)
	TextureView textureView;
	@Extra("playUrl")
	String playUrl;
	/**
	 * Null before the first surface arrives and after each release; onResume uses null to decide
	 * whether to build a new player.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Length in milliseconds, read in onPrepared; stays 0 until then, which TextureListener checks
	 * before dividing by it.
	 */
	int duration;
	@ViewById(R.id.seekBar)
	SeekBar seekBar;
	@ViewById(R.id.tvRl)
	RelativeLayout videoLayout;
	/**
	 * Static and refreshed on start and on each configuration change; used only to size
	 * videoLayout.
	 */
	public static int screenWidth;
	public static int screenHeight;
	private boolean videoSizeReady = false;
	private boolean prepared = false;

	/**
	 * 释放MediaPlayer
	 */
	private void releasePlayer() {
		// pause and stop throw IllegalStateException in states such as a pending asynchronous
		// prepare, so they are caught and release still runs.
		if (mediaPlayer != null) {
			try {
				mediaPlayer.pause();
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				Log.w(TAG, "player not in a stoppable state", e);
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void resetFlags() {
		prepared = false;
		videoSizeReady = false;
	}

	private void startPlayback() {
		Log.v(TAG, "startVideoPlayback");
		ProgressDialogUtil.stopProgressBar();
		mediaPlayer.start();
	}

	/**
	 * Runs from init_ before the layout is set, so the metrics are ready when initViews sizes the
	 * video box.
	 */
	@AfterInject
	void initScreenMetrics() {
		Log.e(TAG, isNetConnected(getBaseContext())+"----------------------");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	void prepareMediaPlayer(SurfaceTexture texture) {
		// Clears readiness left by any earlier player so the new one cannot start before its own
		// callbacks arrive.
		resetFlags();
		try {
			Log.i("path", "path :" + playUrl);
			mediaPlayer = new MediaPlayer();
			// If this throws, the failure is only logged: the listeners below are never set, so no
			// onPrepared follows and the progress dialog stays up.
			mediaPlayer.setDataSource(playUrl);
			mediaPlayer.setSurface(new Surface(texture));
			mediaPlayer.setLooping(false);

			mediaPlayer.setOnInfoListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.setOnErrorListener(this);
			// Returns at once; onPrepared and onVideoSizeChanged arrive later and decide together
			// when to start.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Log.e(TAG, "error: " + e.getMessage(), e);
		}
	}

	/**
	 * 初始化界面
	 */
	@AfterViews
	void initViews() {
		// 显示进度
		ProgressDialogUtil.startProgressBar(this, "加载中");
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		textureView.setSurfaceTextureListener(new TextureListener(this));
		// 检查是否设置了默认方向（是否横屏还是竖屏）
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Keeps a 4:3 box that fills the height: a 1080-pixel-high screen gives 1440 by 1080.
			LayoutParams lp = new LayoutParams(screenHeight * 4 / 3,
					screenHeight);
			videoLayout.setLayoutParams(lp);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Fills the width at 4:3 with integer division: a width of 1081 gives 1081 * 3 / 4 =
			// 810 pixels high.
			LayoutParams lp = new LayoutParams(screenWidth, screenWidth * 3 / 4);
			videoLayout.setLayoutParams(lp);
		}
	}

	@Click(R.id.back)
	void finishActivity() {
		finish();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
		Log.d(TAG, "onBufferingUpdate percent:" + bufferingProgress);

	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.d(TAG, "onCompletion called");
		// Looping is off, so reaching the end of the video closes the activity.
		finish();
	}

	/** 重新设置屏幕属性  **/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 设置宽度屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		// Width and height swap on rotation, so the metrics are read again before the box is
		// resized.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// 检查是否是横向显示
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			LayoutParams lp = new LayoutParams(screenHeight * 4 / 3,
					screenHeight);
			videoLayout.setLayoutParams(lp);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			LayoutParams lp = new LayoutParams(screenWidth, screenWidth * 3 / 4);
			videoLayout.setLayoutParams(lp);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "onDestroy");
		releasePlayer();
		resetFlags();
		ProgressDialogUtil.stopProgressBar();

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e(TAG, "onError" + what + " " + extra);
		showShortToast("播放格式出错");
		// Returning false tells MediaPlayer the error was not handled, so onCompletion follows and
		// the activity finishes after the toast.
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			// A buffering stall pauses playback; when buffering ends the dialog is hidden and
			// playback resumes.
			ProgressDialogUtil.stopProgressBar();
			mediaPlayer.start();
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			mediaPlayer.pause();
			break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing here means a resumed activity prepares a new player, and onPrepared seeks to
		// 0, so playback restarts from the beginning.
		releasePlayer();
		resetFlags();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume the surface is usually not yet available and TextureListener builds
		// the player instead; the null check keeps a second player from being made.
		if (mediaPlayer == null && textureView != null && textureView.isAvailable()) {
			prepareMediaPlayer(textureView.getSurfaceTexture());
		}
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		Log.d(TAG, "onPrepared called");
		player.seekTo(0);
		duration = mediaPlayer.getDuration();
		ProgressDialogUtil.stopProgressBar();
		prepared = true;
		// Starts only when the size is already known; if the size arrives later,
		// onVideoSizeChanged starts playback.
		if (prepared && videoSizeReady && !mediaPlayer.isPlaying()) {
			startPlayback();
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
		Log.v(TAG, "onVideoSizeChanged called");
		// A zero dimension leaves videoSizeReady false, so playback waits for a later call with a
		// real size.
		if (width == 0 || height == 0) {
			Log.e(TAG, "invalid video width(" + width + ") or height(" + height
					+ ")");
			return;
		}
		videoSizeReady = true;
		if (prepared) {
			startPlayback();
		}
	}

}

// Stand-in for VoicePlayClickListener from the Easemob demo code (not served by any registry): plays a voice
// message's file on click, and stops it on a second click; one message plays at a time.
package com.easemob.chatuidemo.adapter;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.IOException;

public class VoicePlayClickListener implements View.OnClickListener {
	public static boolean isPlaying;
	public static VoicePlayClickListener currentPlayListener;
	private final EMMessage message;
	private MediaPlayer player;

	public VoicePlayClickListener(EMMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		boolean wasThis = isPlaying && currentPlayListener == this;
		if (isPlaying && currentPlayListener != null)
			currentPlayListener.stopPlayVoice();
		if (!wasThis)
			play();
	}

	private void play() {
		player = new MediaPlayer();
		try {
			player.setDataSource(((VoiceMessageBody) message.getBody()).getLocalUrl());
			player.prepare();
		} catch (IOException | RuntimeException e) {
			Log.e("VoicePlayClickListener", "cannot play " + message.getMsgId(), e);
			player.release();
			player = null;
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				stopPlayVoice();
			}
		});
		player.start();
		isPlaying = true;
		currentPlayListener = this;
	}

	public void stopPlayVoice() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		isPlaying = false;
		if (currentPlayListener == this)
			currentPlayListener = null;
	}
}

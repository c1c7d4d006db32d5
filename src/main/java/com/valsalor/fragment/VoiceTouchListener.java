/*
 * Press-and-hold voice recording for the chat screen. Pressing down starts the recorder under a
 * wake lock and shows the recording indicator. Moving above the button's top edge switches the
 * hint to release-to-cancel. Releasing above that edge discards the recording; releasing anywhere
 * else stops it and sends the file. Any other action discards it. The wake lock, indicator and
 * voiceRecorder live on Msg_show_chat, so the up path, the default path and a failed start each
 * release the lock if held and hide the indicator.
 */
package com.valsalor.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.easemob.chatuidemo.adapter.VoicePlayClickListener;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.yipai.realestate.R;

class VoiceTouchListener implements View.OnTouchListener {
	final Msg_show_chat activity;

	VoiceTouchListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Without external storage, recording is refused before the wake lock is taken, and
			// returning false leaves the press unhandled.
			if (!CommonUtils.isExitsSdcard()) {
				String st4 = activity.getResources().getString(
						R.string.Send_voice_need_sdcard_support);
				activity.showShortToast(st4);
				return false;
			}
			try {
				v.setPressed(true);
				activity.wakeLock.acquire();
				// A voice message that is playing is stopped before recording starts.
				if (VoicePlayClickListener.isPlaying)
					VoicePlayClickListener.currentPlayListener.stopPlayVoice();
				activity.recordingIndicator.setVisibility(View.VISIBLE);
				activity.tipText.setText(activity
						.getString(R.string.move_up_to_cancel));
				activity.tipText.setBackgroundColor(Color.TRANSPARENT);
				// Records under the chatPhone id with the application context.
				activity.voiceRecorder.startRecording(null, activity.chatPhone,
						activity.getApplicationContext());
			} catch (Exception e) {
				// A failed start undoes the steps above: it clears the pressed state, releases the
				// lock, discards any partial recording and hides the indicator.
				e.printStackTrace();
				v.setPressed(false);
				if (activity.wakeLock.isHeld())
					activity.wakeLock.release();
				if (activity.voiceRecorder != null)
					activity.voiceRecorder.discardRecording();
				activity.recordingIndicator.setVisibility(View.INVISIBLE);
				activity.showShortToast("2131493134");
				return false;
			}

			// Returning true on down is what lets the view receive the move and up events that
			// follow.
			return true;
		case MotionEvent.ACTION_MOVE:
			// The y value is relative to the view, so a negative value means the finger is above
			// its top edge.
			if (event.getY() < 0) {
				activity.tipText.setText(activity
						.getString(R.string.release_to_cancel));
				activity.tipText
						.setBackgroundResource(R.drawable.recording_text_hint_bg);
			} else {
				activity.tipText.setText(activity
						.getString(R.string.move_up_to_cancel));
				activity.tipText.setBackgroundColor(Color.TRANSPARENT);
			}
			return true;
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			activity.recordingIndicator.setVisibility(View.INVISIBLE);
			// The lock is released before the recording is kept or discarded, so neither outcome
			// leaves it held.
			if (activity.wakeLock.isHeld())
				activity.wakeLock.release();
			if (event.getY() < 0) {
				// discard the recorded audio.
				activity.voiceRecorder.discardRecording();

			} else {
				// stop recording and send voice file
				String st1 = activity.getResources().getString(
						R.string.Recording_without_permission);
				String st2 = activity.getResources().getString(
						R.string.The_recording_time_is_too_short);
				String st3 = activity.getResources().getString(
						R.string.send_failure_please);
				try {
					// A positive length is sent as text, so 7 becomes "7". A length of -1011 shows
					// the Recording_without_permission text, and any other value shows the
					// too-short text.
					int length = activity.voiceRecorder.stopRecoding();
					if (length > 0) {
						activity.sendVoice(activity.voiceRecorder.getVoiceFilePath(),
								activity.voiceRecorder.getVoiceFileName(activity.chatPhone),
								Integer.toString(length), false);
					} else if (length == -1011) {
						Toast.makeText(activity.getApplicationContext(), st1,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity.getApplicationContext(), st2,
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception while stopping or sending shows the send-failure text instead.
					activity.showShortToast(st3);
				}

			}
			return true;
		default:
			// Covers ACTION_CANCEL and any other action besides down, move and up: it hides the
			// indicator, releases the lock if held, discards the recording and returns false.
			activity.recordingIndicator.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld())
				activity.wakeLock.release();
			if (activity.voiceRecorder != null)
				activity.voiceRecorder.discardRecording();
			return false;
		}
	}

}

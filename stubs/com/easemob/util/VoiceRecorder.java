// Stand-in for the Easemob chat SDK 2.x VoiceRecorder (not served by any registry): records the microphone to
// an AMR file with MediaRecorder and sends the sound level (0-13) to the handler ten times a second.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
	/** stopRecoding's answer when the recorder got no audio, as when the microphone is not allowed. */
	public static final int NO_AUDIO = -1011;
	private final Handler handler;
	private MediaRecorder recorder;
	private File file;
	private long startTime, stamp;

	private final Runnable levelPoll = new Runnable() {
		public void run() {
			if (recorder == null)
				return;
			handler.sendEmptyMessage(Math.min(13, recorder.getMaxAmplitude() * 14 / 32768));
			handler.postDelayed(this, 100);
		}
	};

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/** Records into folder, or the chat voice folder when folder is null; returns the file's path. */
	public String startRecording(String folder, String user, Context context) {
		discardRecording();
		if (folder == null)
			PathUtil.getInstance().initDirs(context);
		File dir = folder != null ? new File(folder) : PathUtil.getInstance().getVoicePath();
		dir.mkdirs();
		stamp = System.currentTimeMillis();
		file = new File(dir, getVoiceFileName(user));
		recorder = new MediaRecorder();
		try {
			file.createNewFile();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (IOException e) {
			discardRecording();
			throw new IllegalStateException("cannot record to " + file, e);
		}
		startTime = SystemClock.elapsedRealtime();
		handler.post(levelPoll);
		return file.getAbsolutePath();
	}

	public boolean isRecording() {
		return recorder != null;
	}

	public void discardRecording() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// nothing was recorded
			}
			recorder.release();
			recorder = null;
		}
		if (file != null)
			file.delete();
	}

	/** Returns the recorded length in whole seconds (0 for a clip under a second, which is deleted), or NO_AUDIO. */
	public int stopRecoding() {
		if (recorder == null)
			return 0;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			discardRecording();
			return NO_AUDIO;
		}
		recorder.release();
		recorder = null;
		int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
		if (seconds == 0)
			file.delete();
		return seconds;
	}

	public String getVoiceFilePath() {
		return file == null ? null : file.getAbsolutePath();
	}

	public String getVoiceFileName(String user) {
		return user + stamp + ".amr";
	}
}

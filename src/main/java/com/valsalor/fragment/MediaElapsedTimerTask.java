/*
 * Repeating timer task scheduled when recording starts. Each run increments the activity's
 * orientationCode, which the record touch listener reads as a tick count, and posts a message to
 * the UI handler.
 */
package com.valsalor.fragment;

import android.os.Message;

import java.util.TimerTask;

class MediaElapsedTimerTask extends TimerTask {
    final MediaRecordTouchListener owner;

    MediaElapsedTimerTask(MediaRecordTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.orientationCode++;
        Message message = new Message();
        message.what = 11117; // recording timer tick
        owner.activity.uiHandler.sendMessage(message);
    }
}

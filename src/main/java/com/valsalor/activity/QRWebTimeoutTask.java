/*
 * Runs on the timer thread 30 seconds after the start URL begins loading, so it only posts message
 * 10001 to the activity handler for the UI check, then cancels and purges the activity's timer.
 */
package com.valsalor.activity;

import android.os.Message;

import java.util.TimerTask;

@SuppressWarnings("all")
class QRWebTimeoutTask extends TimerTask {
    final QRWebViewClient client;

    QRWebTimeoutTask(QRWebViewClient client) {
        this.client = client;
    }

    public void run() {
        android.os.Message message = new android.os.Message();
        message.what = 10001;
        client.activity.handler.sendMessage(message);
        client.activity.timer.cancel();
        client.activity.timer.purge();
    }
}

/*
 * Handles the QR page load timeout: on message 10001, if the web view still reports progress under
 * 100, it shows a load-failed toast and closes the screen.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings("all")
class QRWebHandler extends Handler {
    final QRWebActivity activity;

    QRWebHandler(QRWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                if (activity.webView != null && activity.webView.getProgress() < 100) {
                    activity.showShortToast("加载失败");
                    activity.finish();
                }
                break;
        }
    }
}

/*
 * Object whose startFunction page script can call once registered with the web view; it opens the
 * video player screen with playUrl in a Bundle.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valsalor.media.MediaPlayerDemo_Video_;

@SuppressWarnings("all")
class QRWebVideoBridge {
    final QRWebActivity activity;

    QRWebVideoBridge(QRWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void startFunction(String playUrl) {

        Log.e("tags", "********" + playUrl);
        Bundle bundle = new Bundle();
        bundle.putString("playUrl", playUrl);
        // JavascriptInterface methods are invoked on a WebView background thread, not the main
        // thread.
        activity.itActivity(MediaPlayerDemo_Video_.class, bundle, 0);

    }
}

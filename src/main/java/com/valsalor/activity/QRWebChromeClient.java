/*
 * Web chrome client for the QR web screen that leaves JavaScript alerts to the default
 * WebChromeClient handling.
 */
package com.valsalor.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@SuppressWarnings("all")
class QRWebChromeClient extends WebChromeClient {
    final QRWebActivity activity;

    QRWebChromeClient(QRWebActivity activity) {
        this.activity = activity;
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        return super.onJsAlert(view, url, message, result);
    }
}

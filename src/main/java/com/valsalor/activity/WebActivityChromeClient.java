/*
 * Chrome client tied to a WebActivity. Its onJsAlert adds no behaviour and defers to
 * WebChromeClient's default handling, so JavaScript alerts behave as they would without the
 * override.
 */
package com.valsalor.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebActivityChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebActivityChromeClient(WebActivity webActivity) {
        activity = webActivity;
    }

    @Override
    public boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult) {
        return super.onJsAlert(webview, s, s1, jsresult);
    }
}

/*
 * Watches a WebActivity's page loads. When a finished URL contains one of four result page names
 * for password recovery or registration, it shows the matching success or failure toast and closes
 * the activity. During registration, starting the user-protocol page sets the activity's
 * webHistoryEnabled flag.
 */
package com.valsalor.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valsalor.utils.LogUtils;

class WebResultClient extends WebViewClient {
    final WebActivity activity;
    private final String pageType;

    WebResultClient(WebActivity webActivity, String s) {
        activity = webActivity;
        pageType = s;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        LogUtils.i("777", "----" + s);
        // The checks run in this order and stop at the first substring match, so a URL containing
        // several of the names gets the first one's toast.
        if (s.contains("repassok.php")) {
            activity.showShortToast("找回密码成功");
            activity.finish();
        } else if (s.contains("repasserr.php")) {
            activity.showShortToast("找回密码失败");
            activity.finish();
        } else if (s.contains("regok.php")) {
            activity.showShortToast("注册成功");
            activity.finish();
        } else if (s.contains("regerr.php")) {
            activity.showShortToast("注册失败");
            activity.finish();
        }
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
        if (s.contains("m=Version&a=userProtocol") && pageType.equals("register")) {
            activity.webHistoryEnabled = true;
        }
    }
}

/*
 * Web view client for the QR web screen. It arms a 30-second load timeout for the start URL,
 * closes the screen with result 10001 on several QR-bind endpoints, logs out on the unlogin
 * endpoint, and routes tel, sms and http links itself.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valsalor.http.AppConfig;
import com.valsalor.utils.LogUtils;
import com.easemob.chatuidemo.DemoHXSDKHelper;

import java.util.Timer;

@SuppressWarnings("all")
class QRWebViewClient extends WebViewClient {
    final QRWebActivity activity;

    QRWebViewClient(QRWebActivity context) {
        this.activity = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtils.i("777", "----" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new Timer replaces the field on every page start, and enabled is reset to false before
        // the URL checks set it.
        activity.timer = new Timer();
        QRWebTimeoutTask myTask = new QRWebTimeoutTask(this);
        activity.enabled = false;
        if (activity.url.equals(url)) {
            activity.enabled = true;
            // Only the start URL arms the timeout; QRWebTimeoutTask posts 10001 after 30000 ms and
            // QRWebHandler closes the screen if progress is still under 100.
            activity.timer.schedule(myTask, 30000);
        } else if (url.startsWith("http://portal.example")) {
            activity.enabled = false;
        }

        if (url.endsWith("index.php?m=QrCodeBind&a=homepage")) {
            activity.setResult(10001);
            activity.finish();
        } else if (url.endsWith("index.php?m=QrCodeBind&a=myqr")) {
            activity.setResult(10001);
            activity.finish();
        } else if (url.endsWith("index.php?m=QrCodeBind&a=unlogin")) {
            // Password and user_token are blanked in the login preferences before the login screen
            // starts.
            AppConfig.repeatLoginEnabled = true;
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity_.class);
            activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("password", "").commit();
            activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("user_token", "").commit();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags replaces the earlier value, so only NEW_TASK and CLEAR_TASK are in effect
            // for the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            DemoHXSDKHelper.getInstance().logout(true,null);
            activity.finish();
        } else if (url.endsWith("index.php?m=QrCodeBind&a=QrCodeScan")) {
            activity.setResult(10001);
            activity.finish();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only a failure of the start URL closes the screen; a failed later page keeps it open
        // with a toast.
        if (activity.url.equals(failingUrl)) {
            activity.showShortToast("网络异常");
            activity.finish();
        } else {
            activity.showShortToast("网络异常");
        }
    }

    // 重写该方法，当加载新URL时用WebView来加载,而不是到默认浏览器界面
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 判断是tel:还是sms:还是其他的,其他的用WebView继续请求
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.startsWith("sms:")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.putExtra("sms_body", "");
            activity.startActivity(it);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            // Each followed http or https link is appended to urlHistory after loadUrl.
            activity.urlHistory.add(url);
        }
        Log.e("TAG", url);
        // Returning true for every URL means the web view never loads a link on its own; schemes
        // other than tel, sms, http and https are dropped.
        return true;
    }
}

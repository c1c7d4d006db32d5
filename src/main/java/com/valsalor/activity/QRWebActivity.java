/*
 * Loads a URL passed in the intent into a WebView as a POST that carries the user's phone and
 * session id as form fields. setupWebView runs once the views are bound. It hides the title bar,
 * turns on JavaScript, DOM storage, file access and zoom, and attaches a chrome client and a
 * script bridge named toandroid. It then loads the page according to the webtype extra. For zxing,
 * only URLs starting with one of three fixed prefixes are posted and any other URL closes the
 * activity. For qrlist, the URL is posted as given. The web view is destroyed in onDestroy.
 */
package com.valsalor.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.valsalor.config.AppConstants;
import com.valsalor.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.Timer;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.EncodingUtils;

@EActivity(R.layout.activity_webview)
public class QRWebActivity extends BaseActivity {
	@ViewById
	WebView webView;
	@ViewById
	RelativeLayout titleBar;

	String url;
	Timer timer;
	Boolean isLoaded = false;
	int pageId = -1;
	Boolean enabled = true;

	/**
	 * The first entry is the URL loaded in setupWebView.
	 */
	ArrayList<String> urlHistory = new ArrayList<String>();
	private ArrayList<String> pendingUrls = new ArrayList<String>();

	/**
	 * Nothing is needed before the views exist, but the subclass still calls this from onCreate.
	 */
	@AfterInject
	void init() {

	}

	/**
	 * Created when the activity is constructed and handed this activity.
	 */
	Handler handler = new QRWebHandler(this);

	@SuppressLint({ "NewApi", "JavascriptInterface", "SetJavaScriptEnabled" })
	@AfterViews
	@JavascriptInterface
	void setupWebView() {
		titleBar.setVisibility(View.GONE);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true); // 支持缩放
		// 设置是否显示缩放控件
		webSettings.setDisplayZoomControls(false);

		webView.setWebChromeClient(new QRWebChromeClient(this));

		// 获取页面焦点
		webView.requestFocus();
		// 加入JS接口回调
		QRWebVideoBridge videoBridge = new QRWebVideoBridge(this);
		// Page scripts reach the bridge object under the name toandroid.
		webView.addJavascriptInterface(videoBridge, "toandroid");

		// Any webtype other than zxing or qrlist, including none, leaves the page unloaded.
		String webType = getIntent().getExtras().getString("webtype", null);
		if(webType != null && webType.equals("zxing")) {
			LogUtils.i("tags", webType);
			url = getIntent().getExtras().getString("url", null);
			urlHistory.add(url);
			// A zxing URL is loaded only if it begins with one of these three prefixes.
			if (url != null && (url.startsWith("http://scan.example/@") || url.startsWith("http://www.estate-web.example/@") || url.startsWith("http://www.estate-web-cn.example/@"))) {
				// The body is username and sess_session_id from the shared constants, converted to
				// bytes with EncodingUtils and sent by postUrl.
				String postData = "username=" + AppConstants.userPhone + "&sess_session_id=" + AppConstants.sessionId;
				webView.postUrl(url, EncodingUtils.getBytes(postData,"base64"));
			} else {
				// A zxing URL that is null or outside the allowed prefixes ends the screen without
				// loading anything.
				finish();
			}
		} else if (webType != null && webType.equals("qrlist")) {
			LogUtils.i("tags", webType);
			url = getIntent().getExtras().getString("url", null);
			urlHistory.add(url);
			String postData = "username=" + AppConstants.userPhone + "&sess_session_id=" + AppConstants.sessionId;
			Log.e("tags", postData);
			webView.postUrl(url, EncodingUtils.getBytes(postData, "base64"));
		}

		// The client is attached after the POST has been issued.
		WebViewClient webViewClient = new QRWebViewClient(this);
		webView.setWebViewClient(webViewClient);
		

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view is released after the activity's own teardown.
		webView.destroy();
	}

	// 友盟 监听属性
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

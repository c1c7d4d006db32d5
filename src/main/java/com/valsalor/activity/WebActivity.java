package com.valsalor.activity;

import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 注册、用户协议、找回密码的网页
 */
@EActivity(R.layout.activity_web)
public class WebActivity extends BaseActivity {

	static final String REGISTER_URL = "http://203.0.113.10/RealEstate/index.php?m=User&a=register";
	static final String PROTOCOL_URL = "http://203.0.113.10/RealEstate/index.php?m=Version&a=userProtocol";
	static final String FIND_PWD_URL = "http://203.0.113.10/RealEstate/index.php?m=User&a=findPWD";

	@ViewById(R.id.web_title)
	TextView titleText;

	@ViewById(R.id.web_view)
	WebView webView;

	@Extra("webtype")
	String webType;

	/** 从注册页进入用户协议后，返回时回到注册页 */
	boolean webHistoryEnabled;

	Handler handler = new WebHandler(this);

	@AfterViews
	void initViews() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebActivityChromeClient(this));
		// A missing or unknown webtype falls back to the register page.
		if ("findPWD".equals(webType)) {
			onForgetPwdClick();
		} else if ("userprotocol".equals(webType)) {
			loadPage("用户协议", PROTOCOL_URL);
		} else {
			onRegisterClick();
		}
	}

	private void loadPage(String title, String url) {
		titleText.setText(title);
		// A new client is set on each load with the current webType, so callers must set webType
		// before calling this.
		webView.setWebViewClient(new WebResultClient(this, webType));
		webView.loadUrl(url);
	}

	void onRegisterClick() {
		// Set before loadPage, which hands webType to the new client.
		webType = "register";
		loadPage("注册", REGISTER_URL);
	}

	void onForgetPwdClick() {
		webType = "findPWD";
		loadPage("找回密码", FIND_PWD_URL);
	}

	void onBackClick() {
		// The flag is cleared before going back, so it allows one step back; the next back press
		// finishes the screen.
		if (webHistoryEnabled && webView.canGoBack()) {
			webHistoryEnabled = false;
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		onBackClick();
	}
}

package com.valsalor.activity;

import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 部门选择：把服务器返回的部门页面显示在WebView里，页面跳到jumpok.php或jumperr.php时关闭
 */
@EActivity(R.layout.activity_divisionchoice)
public class DivisionChoiceActivity extends BaseActivity {
	@ViewById(R.id.title_recent)
	TextView titleView;
	@ViewById(R.id.jump_webview)
	WebView jumpWebView;
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;

	String url = "http://203.0.113.10/RealEstate/index.php?m=Division&a=choice";

	Handler handler = new DivisionChoiceHandler(this);

	/**
	 * Nothing to prepare after injection; the views are set up in initViews.
	 */
	@AfterInject
	void init() {
	}

	@AfterViews
	void initViews() {
		topHeadContainer.setVisibility(View.VISIBLE);
		titleView.setText("部门选择");
		WebSettings setting = jumpWebView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setDefaultTextEncodingName("UTF-8");
		// With its own WebViewClient, links load inside this WebView instead of an external
		// browser.
		jumpWebView.setWebViewClient(new DivisionWebViewClient(this));
		// Loading starts on a separate thread, only after the settings and client are in place.
		new Thread(new DivisionLoadTask(this)).start();
	}

	@Click
	void back() {
		finish();
	}
}

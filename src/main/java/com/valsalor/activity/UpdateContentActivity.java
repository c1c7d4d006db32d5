package com.valsalor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.config.AppConstants;
import com.yipai.realestate.R;

import java.util.HashMap;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 一个版本的更新内容(服务器返回的HTML)
 */
@EActivity(R.layout.setting_update_content)
public class UpdateContentActivity extends BaseActivity {
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	@ViewById(R.id.title_recent)
	TextView titleText;
	@ViewById(R.id.update_content_text)
	TextView contentView;

	@Extra
	String version;

	private UpdateContentReceiver receiver;

	/**
	 * Registered at injection, before initViews sends the request, so the receiver is in place
	 * when the reply comes back.
	 */
	@AfterInject
	void registerContentReceiver() {
		receiver = new UpdateContentReceiver(this);
		registerReceiver(receiver, new IntentFilter("com.UpdateContentActivity.UpdateContentReceiver"));
	}

	@AfterViews
	void initViews() {
		topHeadContainer.setVisibility(View.VISIBLE);
		// If no version extra was given, version is null and the title reads "Vnull主要更新".
		titleText.setText("V" + version + "主要更新");
		Intent intent = new Intent();
		intent.putExtra("command", "common");
		intent.setAction("com.SycService.LoginMyReceiver");
		intent.setPackage(getPackageName());
		// This string repeats the filter registered above; keep the two equal if either changes.
		intent.putExtra("action", "com.UpdateContentActivity.UpdateContentReceiver");
		// version is appended as is, with no encoding; a null version ends the URL in
		// "version=null".
		intent.putExtra("url", "http://203.0.113.10/RealEstate/index.php?m=Version&a=getVersionContent&version=" + version);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sess_session_id", AppConstants.sessionId);
		map.put("username", AppConstants.username);
		intent.putExtra("map", map);
		sendBroadcast(intent);
	}

	@Click(R.id.top_head_container)
	void back() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made on each create, so each instance removes its own
		// receiver.
		unregisterReceiver(receiver);
	}
}

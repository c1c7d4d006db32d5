package com.valsalor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.adapter.UpdateRecoderAdapter;
import com.valsalor.bean.UpdataVersion;
import com.valsalor.config.AppConstants;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 更新记录：列出服务器上的各个版本，点一个打开它的更新内容
 */
@EActivity(R.layout.setting_update_recoder)
public class UpdateRecoder extends BaseActivity {
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	@ViewById(R.id.title_recent)
	TextView titleText;
	@ViewById(R.id.update_listview)
	ListView listView;

	/**
	 * The list starts empty, so the adapter shows no rows until versions are added.
	 */
	List<UpdataVersion> versions = new ArrayList<UpdataVersion>();
	private UpdateRecoderReceiver receiver;

	/**
	 * Registered before initViews broadcasts, so the version list reply cannot arrive before a
	 * receiver exists.
	 */
	@AfterInject
	void registerVersionReceiver() {
		receiver = new UpdateRecoderReceiver(this);
		registerReceiver(receiver, new IntentFilter("com.UpdateRecoder.UpdateRecoderReceiver"));
	}

	@AfterViews
	void initViews() {
		topHeadContainer.setVisibility(View.VISIBLE);
		titleText.setText("更新记录");
		Intent intent = new Intent();
		intent.putExtra("command", "common");
		intent.setAction("com.SycService.LoginMyReceiver");
		intent.setPackage(getPackageName());
		intent.putExtra("action", "com.UpdateRecoder.UpdateRecoderReceiver");
		// Only session id and username go with this request; empty values are sent as they are.
		intent.putExtra("url", "http://203.0.113.10/RealEstate/index.php?m=Version&a=getVersionList");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sess_session_id", AppConstants.sessionId);
		map.put("username", AppConstants.username);
		intent.putExtra("map", map);
		sendBroadcast(intent);
	}

	/**
	 * Each call sets a new adapter built over the versions field.
	 */
	void setupAdapter() {
		listView.setAdapter(new UpdateRecoderAdapter(versions, this));
	}

	@ItemClick(R.id.update_listview)
	void onVersionSelected(UpdataVersion version) {
		Bundle bundle = new Bundle();
		// The key must be "version", the name UpdateContentActivity_ reads as VERSION_EXTRA.
		bundle.putString("version", version.getVersion());
		itActivity(UpdateContentActivity_.class, bundle, 0);
	}

	@Click(R.id.top_head_container)
	void back() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in registerVersionReceiver; each instance removes its own
		// receiver.
		unregisterReceiver(receiver);
	}
}

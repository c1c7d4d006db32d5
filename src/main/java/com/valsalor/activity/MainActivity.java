package com.valsalor.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.umeng.update.UmengUpdateAgent;
import com.valsalor.MyApplication;
import com.valsalor.fragment.Activity_Add_;
import com.valsalor.fragment.Activity_Home_;
import com.valsalor.fragment.Activity_Media_;
import com.valsalor.fragment.Activity_Msg_;
import com.valsalor.fragment.Activity_My_;
import com.valsalor.fragment.Fragmen_chatAllHistory;
import com.valsalor.fragment.Fragmen_chatAllHistory_;
import com.valsalor.http.AppConfig;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 主页：首页、消息、我的三个标签，发布与扫一扫按钮
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements EMEventListener {

	@ViewById(R.id.main_msg_point)
	View msgPoint;

	/** 当前标签：0 消息，1 首页，2 我的，3 消息中心（推送的拍币、分享与留言） */
	int pendingTab = -1;

	Fragmen_chatAllHistory chatHistoryFragment;

	Fragment[] tabs;

	AlertDialog.Builder conflictDialogBuilder;

	public boolean conflictShown;

	private boolean isConflict;

	private ChatConnectionListener connectionListener;

	/**
	 * Any main_filter broadcast triggers a refresh through MainRefreshRunnable on the UI thread;
	 * its extras are ignored.
	 */
	private BroadcastReceiver mainReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			runOnUiThread(new MainRefreshRunnable(MainActivity.this));
		}
	};

	@AfterViews
	void initViews() {
		// 已登录：允许上传
		AppConfig.repeatLoginEnabled = false;
		chatHistoryFragment = new Fragmen_chatAllHistory_();
		// The indexes used by showTab and pendingTab follow the order of this array.
		tabs = new Fragment[] { chatHistoryFragment, new Activity_Home_(), new Activity_My_(), new Activity_Msg_() };
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		for (Fragment tab : tabs) {
			// All tabs are added hidden in a single transaction, so showTab only has to toggle
			// visibility.
			ft.add(R.id.main_content, tab).hide(tab);
		}
		ft.commit();
		showTab(1);
		registerReceiver(mainReceiver, new IntentFilter(MyApplication.main_filter));
		connectionListener = new ChatConnectionListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
		UmengUpdateAgent.update(this);
		updateUnreadPoint();
	}

	void showTab(int index) {
		// Tapping the tab already shown does nothing, and no transaction is started.
		if (index == pendingTab) {
			return;
		}
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// pendingTab is -1 before the first call, so nothing is hidden then.
		if (pendingTab >= 0) {
			ft.hide(tabs[pendingTab]);
		}
		ft.show(tabs[index]).commit();
		pendingTab = index;
	}

	/** 新建房源，或快拍：先拍摄再填标题 */
	@Click
	void onAddClick() {
		new AlertDialog.Builder(this).setItems(new String[] { "新建房源", "快拍发布" }, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					itActivity(Activity_Add_.class);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("command", "fastSend");
					itActivity(Activity_Media_.class, bundle, 0);
				}
			}
		}).show();
	}

	@Click
	void onScanClick() {
		Bundle bundle = new Bundle();
		bundle.putString("webtype", "qrlist");
		bundle.putString("url", "http://203.0.113.10/RealEstate/index.php?m=QrBindRecord&a=getCodeList");
		itActivity(QRWebActivity_.class, bundle, 0);
	}

	@Click
	void onHomeTabClick() {
		showTab(1);
	}

	@Click
	void onMsgTabClick() {
		// 在会话列表上再点，或从其他标签进入且有未读推送时，打开消息中心；否则回到会话列表
		showTab(pendingTab == 0 || pendingTab != 3 && getNewFriendsUnreadCount() > 0 ? 3 : 0);
	}

	@Click
	void onPersonalTabClick() {
		showTab(2);
	}

	/** 新聊天消息：更新未读标记，会话列表在显示时刷新 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		runOnUiThread(new MainRefreshRunnable(this));
	}

	/** 收到推送消息后未查看 */
	int getNewFriendsUnreadCount() {
		// Returns only 0 or 1: the value is a flag, not a count.
		return getSharedPreferences("message", MODE_PRIVATE).getBoolean("show", false) ? 1 : 0;
	}

	public void updateUnreadPoint() {
		// Posts the work to the UI thread, so this may be called from other threads.
		runOnUiThread(new BadgeVisibilityRunnable(this));
	}

	public boolean isConflict() {
		return isConflict;
	}

	/** 账号在别处登录 */
	void showConflictDialog() {
		// The flags are set before logout and the dialog, so they hold even if the activity is
		// finishing.
		isConflict = true;
		conflictShown = true;
		MyApplication.hxSDKHelper.logout(false, null);
		// No dialog on a finishing activity; showing one there can fail with a bad window token.
		if (!isFinishing()) {
			conflictDialogBuilder = new AlertDialog.Builder(this);
			conflictDialogBuilder.setTitle("下线通知");
			conflictDialogBuilder.setMessage("同一账号已在其他设备登录");
			conflictDialogBuilder.setPositiveButton("确定", new LogoutDialogClickListener(this));
			// Not cancelable: the user has to press the button to leave.
			conflictDialogBuilder.setCancelable(false);
			conflictDialogBuilder.create().show();
		}
	}

	/** 从消息详情返回时，未读标记可能已清除 */
	@Override
	protected void onResume() {
		super.onResume();
		updateUnreadPoint();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mainReceiver);
		EMChatManager.getInstance().unregisterEventListener(this);
		// Null only if initViews never ran.
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(connectionListener);
		}
		super.onDestroy();
	}
}

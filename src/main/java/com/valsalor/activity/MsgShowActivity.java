/*
 * Shows the conversation with one phone number. Messages and the matching friend row are read from
 * the local database, unread ones are marked read, and both are bound to a list adapter.
 * AndroidAnnotations runs loadData after injection and setupViews once views are bound, and
 * onResume reloads everything again. Sending broadcasts the text to another receiver action.
 * Results come back through the nested receiver, which posts to handler or calls relogin or
 * finish. The receiver registered in loadData is unregistered in onDestroy.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.adapter.MessageShowAdapter;
import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_msg_show_main)
public class MsgShowActivity extends BaseActivity {

	// 组件
	@ViewById
	ListView listView;
	@ViewById
	TextView titleView;
	@ViewById
	FrameLayout topHeadContainer;
	@ViewById
	LinearLayout optionsLayout;
	@ViewById
	LinearLayout demandLayout;
	@ViewById
	LinearLayout presentedLayout;
	@ViewById
	Button demandButton;
	@ViewById
	Button presentedButton;
	@ViewById
	EditText editText;
	@ViewById
	RelativeLayout sendAddLayout;
	@ViewById
	Button sendButton;
	// 数据库帮助类
	DatabaseHelper dbHelper;
	/**
	 * Registered in loadData and unregistered in onDestroy. It writes command and calls finish,
	 * relogin and handler on this activity.
	 */
	MsgShowActivity$MyReceiverMsg receiver;

	List<Object> friends;
	MessageShowAdapter adapter;
	List<Object> messages;

	String myPhotoPath;
	String command;

	/**
	 * Captures this at construction and is passed to the adapter rebuilt in onResume.
	 */
	Context context = this;
	String friendPhone = "";

	/**
	 * Runs before the views exist, so it only prepares data. The "show" preference is written with
	 * commit, which is synchronous. When the "message_phone" extra is absent, friendPhone is null
	 * and messages stays the empty list created here.
	 */
	@AfterInject
	void loadData() {
		messages = new ArrayList<Object>();
		friends = new ArrayList<Object>();
		friendPhone = getIntent().getStringExtra("message_phone");
		dbHelper = new DatabaseHelper(this);
		receiver = new MsgShowActivity$MyReceiverMsg(this);
		IntentFilter intentFilter = new IntentFilter(
				"com.MsgShowActivity.MyReceiverMsg");
		registerReceiver(receiver, intentFilter);
		getSharedPreferences("message", MODE_PRIVATE).edit()
				.putBoolean("show", false).commit();
		if (friendPhone != null) {
			loadMessages();
		}
		friends = dbHelper.queryWithCondition("friend", "friend_phone=?",
				new String[] { friendPhone });
	}

	/**
	 * The title falls back to the raw phone number when no friend row matches. Passing the item
	 * count to setSelection scrolls the list to its last entry.
	 */
	@AfterViews
	void setupViews() {
		if (friends != null && friends.size() > 0) {
			EntityFriend friend = (EntityFriend) friends.get(0);
			titleView.setText(friend.getFriend_name());
		} else {
			titleView.setText(friendPhone);
		}
		topHeadContainer.setVisibility(View.VISIBLE);
		if (adapter == null) {
			adapter = new MessageShowAdapter(messages, myPhotoPath,
					friendPhone, MsgShowActivity.this,friends);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.setAdapter(adapter);
		listView.setSelection(adapter.getCount());
	}

	// 隐藏其他选项
	@Click
	void hideOptions() {
		if (optionsLayout.getVisibility() == View.VISIBLE) {
			optionsLayout.setVisibility(View.GONE);
		}

	}

	// 隐藏软键盘并切换其他选项的显示
	@Click
	void toggleOptions() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		boolean isOpen = imm.hideSoftInputFromWindow(
				editText.getWindowToken(), 0);
		if (!isOpen) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		if (optionsLayout.getVisibility() == View.GONE) {
			optionsLayout.setVisibility(View.VISIBLE);
		} else {
			optionsLayout.setVisibility(View.GONE);
		}
	}

	// 点击打开送拍币
	@Click
	void openGiftPage() {
		System.out.println("-----------赠送-----------");
		optionsLayout.setVisibility(View.GONE);
		// With a known friend, the gift page gets the friend id and photo path. Otherwise only the
		// phone number is passed.
		Intent intent = new Intent(MsgShowActivity.this,
				PersonalPaibiGiftPaiBi_.class);
		if (friends != null && friends.size() > 0) {
			intent.putExtra("friend_id", ((EntityFriend) friends.get(0))
					.getFriend_id());
			intent.putExtra("photo_path", ((EntityFriend) friends.get(0))
					.getFriend_photo_path());
		} else {
			intent.putExtra("friend_phone", friendPhone);
		}
		startActivity(intent);
	}

	// 点击发送按钮
	@Click
	void sendMessage() {
		System.out.println("-------------发送------------");
		if (optionsLayout.getVisibility() == View.VISIBLE) {
			optionsLayout.setVisibility(View.GONE);
		}
		String info = editText.getText().toString();
		// Empty text posts message 0 to handler instead of broadcasting. The broadcast carries the
		// command, target phone and text to whatever receiver listens for
		// "com.SycService.LoginMyReceiver". The list itself is not changed here.
		if (info != null && !"".equals(info)) {
			Intent intent = new Intent();
			intent.setAction("com.SycService.LoginMyReceiver");
			intent.putExtra("command", "sendMsg");
			intent.putExtra("send_msg_phone", friendPhone);
			intent.putExtra("send_msg_info", info);
			sendBroadcast(intent);
			adapter.notifyDataSetChanged();
		} else {
			handler.sendEmptyMessage(0);
		}
	}

	// 返回按钮
	@Click
	void goBack() {
		finish();
	}

	// 加载数据
	protected void loadMessages() {
		// Replaces messages with a new query result, so the adapter must be rebuilt afterwards to
		// see it, as onResume does. Each row whose browse flag is "0" is set to "1" in memory and
		// written back by message_id.
		messages = dbHelper.queryWithCondition("message", "message_phone=?",
				new String[] { friendPhone });

		for (int i = 0; i < messages.size(); i++) {
			if ("0".equals(((EntityMessage) messages.get(i))
					.getMessage_browse())) {
				((EntityMessage) messages.get(i)).setMessage_browse("1");
				// 更新数据 设置为已读
				dbHelper.update("message",messages.get(i),
						"message_id=?",
						new String[] { ((EntityMessage) messages
								.get(i)).getMessage_id()
								+ "" });
			}

			// This local list is separate from the friends field, which stays unchanged. Each
			// message takes the friend's name and photo, or the conversation phone as its name
			// when no friend matches.
			List<Object> friends = dbHelper
					.queryWithCondition("friend",
							"friend_phone=?",
							new String[] { ((EntityMessage) messages.get(i))
									.getMessage_phone() });
			if (friends != null && friends.size() > 0) {
				((EntityMessage) messages.get(i)).setMessage_name(((EntityFriend) friends
						.get(0)).getFriend_name());
				((EntityMessage) messages.get(i)).setMessage_photo_path(((EntityFriend) friends
						.get(0)).getFriend_photo_path());
			} else {
				((EntityMessage) messages.get(i)).setMessage_name(friendPhone);
			}
		}
		// myPhotoPath is set only here, so it stays null until loadMessages has run.
		myPhotoPath = AppConstants.avatarUrl;
	}

	/**
	 * Field initializers run at construction, before loadData registers the receiver, so the
	 * receiver always finds a handler.
	 */
	Handler handler = new MsgShowHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Also runs right after the first onCreate. The data loaded in loadData is read again, and a
	 * new adapter replaces the one set in setupViews.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadMessages();
		friends = dbHelper.queryWithCondition("friend", "friend_phone=?",
				new String[] { friendPhone });
		adapter = new MessageShowAdapter(messages, myPhotoPath, friendPhone,
				context, friends);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		MobclickAgent.onResume(this);
	}
}

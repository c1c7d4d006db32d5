/*
 * Chat screen for one conversation, keyed by the phone number passed in the starting intent.
 * initData runs first to read that number and register a broadcast receiver; initViews then uses
 * it to load local message rows, pick the title from the friend table, open the SDK conversation
 * and bind it to a MessageAdapter. Text, picture and voice sends all build an EMMessage, add it to
 * the conversation, refresh the adapter to the last row and set RESULT_OK. While resumed, the
 * activity listens for SDK message events and refreshes the list on the UI thread. back and
 * onDestroy undo the listener registrations.
 */
package com.valsalor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.activity.BaseActivity;
import com.valsalor.activity.PersonalPaibiGiftPaiBi_;
import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.adapter.MessageAdapter;
import com.easemob.chatuidemo.adapter.VoicePlayClickListener;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.easemob.chatuidemo.widget.PasteEditText;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.msg_show_chat)
public class Msg_show_chat extends BaseActivity implements View.OnClickListener,
		EMEventListener {

	public static Msg_show_chat_ instance = null;
	/**
	 * Index read by resetMessageStatus when a resend result arrives; it is static, so every
	 * instance shares it.
	 */
	static int position;
	@ViewById
	TextView titleText;
	@ViewById
	PasteEditText inputEdit;
	@ViewById
	SwipeRefreshLayout swipeRefresh;
	@ViewById
	ListView listView;
	@ViewById
	View morePanel;
	@ViewById
	ImageView voiceIcon, keyboardIcon, moreIcon;

	@ViewById
	LinearLayout toolbar, voiceInputLayout;

	@ViewById
	LinearLayout moreLayout;
	@ViewById
	RelativeLayout inputBar;

	@ViewById
	Button voiceButton;
	@ViewById
	View sendModeButton, voiceHoldButton, recordingIndicator;

	@ViewById
	TextView tipText;

	@ViewById
	ViewPager emojiPager;
	@ViewById
	ExpandGridView emojiGrid;
	File cameraFile;
	Drawable[] recordAnimFrames;

	private InputMethodManager inputMethodManager;
	private List<String> emojiNames;

	/**
	 * Rows of EntityMessage from the local "message" table, reloaded by loadMessagesFromDb on each
	 * resume.
	 */
	private List<Object> messages;
	EMConversation conversation;
	MessageAdapter messageAdapter;
	boolean autoScroll = true;
	private ClipboardManager clipboardManager;
	List<Object> friends;
	/**
	 * Peer id for this screen; it is used as the SDK conversation id, as the receipt of every sent
	 * message and as the key for both local tables.
	 */
	String chatPhone;
	DatabaseHelper dbHelper;
	Msg_show_chat$MyReceiverMsg receiver;
	public boolean isRobotChat;
	/**
	 * Created in initViews and released in onPause if held.
	 */
	PowerManager.WakeLock wakeLock;
	boolean isBusy;
	boolean haveMoreData = true;
	int chatType = 1;// 默认点对点聊天
	// 每页从数据库加载的消息条数
	private final int pageSize = 20;
	VoiceRecorder voiceRecorder;
	/**
	 * Given to VoiceRecorder in initViews, so recorder callbacks are delivered through this
	 * handler.
	 */
	private Handler handler = new ChatImageHandler(this);
	/**
	 * Only set when initConversation runs; onDestroy removes it from the chat manager if non-null.
	 */
	private ChatRoomChangeListener chatRoomListener;

	/**
	 * Resolves a picked image Uri to a file path by querying the media DATA column. If the query
	 * returns no cursor, the Uri path itself is treated as a file path.
	 */
	private void sendPictureFromUri(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
		String notFound = getResources().getString(
				R.string.cant_find_pictures);

		// An empty cursor, or a DATA value that is null or the literal text "null", is reported
		// with a centred toast and nothing is sent.
		if (cursor != null) {
			String filePath = cursor.moveToFirst() ? cursor.getString(cursor
					.getColumnIndex(proj[0])) : null;
			cursor.close();

			if (filePath == null || filePath.equals("null")) {
				Toast toast = Toast
						.makeText(this, notFound, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendPicture(filePath);
		} else {
			// Without a cursor the file must exist on disk; for example, a file Uri whose target
			// was deleted shows the toast instead of sending.
			File file = new File(uri.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this, notFound, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendPicture(file.getAbsolutePath());
		}

	}

	/**
	 * Builds an image message for chatPhone, appends it to the open conversation and scrolls the
	 * list to the new last row; conversation and messageAdapter must already be set.
	 */
	private void sendPicture(String filePath) {
		Log.e("Msg_show_chat", "sendPicture filePath:" + filePath);
		String to = chatPhone;

		// create a messgae
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		// chatType 1 sets no chat type here, so the message keeps the type createSendMessage gave
		// it.
		if (chatType == 2) { // 群聊
			message.setChatType(EMMessage.ChatType.GroupChat);
		} else if (chatType == 3) { // 聊天室
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}
		message.setReceipt(to);
		ImageMessageBody body = new ImageMessageBody(new File(filePath));
		message.addBody(body);
		if (isRobotChat) {
			message.setAttribute("em_robot_message", true);
		}
		conversation.addMessage(message);
		messageAdapter.refreshSelectLast();
		setResult(RESULT_OK);
	}

	/**
	 * Sends a recorded voice file. A missing file does nothing, and any exception is only printed,
	 * so no message is added.
	 */
	final void sendVoice(String filePath, String fileName, String length,
			boolean isResend) {
		File file = new File(filePath);
		if (file.exists()) {
			try {
				EMMessage message = EMMessage
						.createSendMessage(EMMessage.Type.VOICE);

				message.setReceipt(chatPhone);
				// length arrives as text; a non-numeric value throws here, is caught below, and
				// the send is dropped.
				int len = Integer.parseInt(length);
				VoiceMessageBody body = new VoiceMessageBody(file, len);
				message.addBody(body);
				if (isRobotChat) {
					message.setAttribute("em_robot_message", true);
				}

				conversation.addMessage(message);
				messageAdapter.refreshSelectLast();
				setResult(RESULT_OK);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 重发消息
	 */
	private void resetMessageStatus() {
		// Puts the message at the static position back into CREATE status and refreshes the list
		// at that index.
		EMMessage message = conversation.getMessage(position);
		message.status = EMMessage.Status.CREATE;
		messageAdapter.refreshSeekTo(position);
	}

	/**
	 * 收到新消息时刷新并定位到最后一条
	 */
	private void refreshOnNewMessage() {
		if (messageAdapter != null) {
			// Posts the refresh to the UI thread, whatever thread delivers the event; before the
			// adapter exists the event is ignored.
			runOnUiThread(new ChatSelectLastTask(Msg_show_chat.this));
		}
	}

	private void refreshOnAck() {
		if (messageAdapter != null) {
			// Same as refreshOnNewMessage, but the task refreshes the list without jumping to the
			// last row.
			runOnUiThread(new ChatRefreshTask(Msg_show_chat.this));
		}
	}

	/**
	 * 隐藏软键盘
	 */
	final void hideKeyboard() {
		// Only acts when the window's soft input mode is not the hidden state and some view holds
		// focus, since the window token comes from the focused view.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 获取listview
	 */
	public ListView getListView() {
		return listView;
	}

	/**
	 * 生成表情名称列表
	 */
	public List<String> createEmojiNames(int number) {
		List<String> emojis = new ArrayList<String>();
		// Names run from 1 up to number inclusive; for example, 35 gives "ee_1" through "ee_35",
		// and 0 gives an empty list.
		for (int i = 1; i <= number; i++) {
			emojis.add("ee_" + i);
		}
		return emojis;
	}

	/**
	 * 文本发送消息
	 * 
	 * @throws JSONException
	 */
	public void sendText(String text, int paibi) throws JSONException {
		// Empty text sends nothing and leaves the input unchanged.
		if (text.length() > 0) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			// 设置消息body
			if (isRobotChat) {
				message.setAttribute("em_robot_message", true);
			}
			TextMessageBody txtBody = new TextMessageBody(text);
			message.addBody(txtBody);
			// A positive paibi turns the text into a gift notice that carries the amount, the peer
			// name from the title and push-title JSON; onClick passes -1, so typed text never
			// takes this branch.
			if (paibi > 0) {
				message.setAttribute("paibi", paibi);
				message.setAttribute("FangChanImageText", 1);
				message.setAttribute("belongsTo", this.titleText.getText()
						.toString());
				message.setAttribute("ReceiveMessage", "向我增送给" + paibi
						+ "拍币");

				// JSONObject.put can throw JSONException, which leaves the method before the
				// message is added; onClick handles it.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("em_push_title", "向我增送给" + paibi + "拍币");
				message.setAttribute("em_apns_ext", jsonObject);
				message.setAttribute("SendMessage", "向"
						+ this.titleText.getText().toString() + "增送" + paibi
						+ "拍币");
			}

			// After the message is added, the input field is cleared so the next send starts
			// empty.
			message.setReceipt(chatPhone);
			conversation.addMessage(message);
			messageAdapter.refreshSelectLast();
			inputEdit.setText("");

			setResult(RESULT_OK);
		}
	}

	/**
	 * Runs before the views are injected, so chatPhone is already set when initViews uses it.
	 */
	@AfterInject
	void initData() {
		messages = new ArrayList<Object>();
		friends = new ArrayList<Object>();

		// 获取上级界面所传的手机号
		chatPhone = getIntent().getStringExtra("message_phone");
		dbHelper = new DatabaseHelper(this);
		receiver = new Msg_show_chat$MyReceiverMsg(this);
		// Only broadcasts with this action reach the receiver; onDestroy unregisters it, so the
		// two calls must stay paired.
		IntentFilter filter = new IntentFilter(
				"com.MsgShowActivity.MyReceiverMsg");

		// 注册广播接收器
		registerReceiver(receiver, filter);

	}

	/**
	 * 返回事件
	 * 
	 * @param v
	 */
	public void back(View v) {
		// The listener is removed before finishing, and a chat room (type 3) is left on the server
		// side as well.
		EMChatManager.getInstance().unregisterEventListener(this);
		if (chatType == 3) { // 退出聊天室
			EMChatManager.getInstance().leaveChatRoom(chatPhone);
		}
		finish();
	}

	/**
	 * Wires the screen once the views exist; it depends on chatPhone and dbHelper from initData.
	 */
	@AfterViews
	void initViews() {
		// The lock is created but not acquired here.
		wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "realestate");

		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Local rows are only loaded when a phone number was passed; the friend lookup below still
		// runs either way.
		if (chatPhone != null)
			loadMessagesFromDb();
		friends = this.dbHelper.queryWithCondition("friend",
				"friend_phone=?", new String[] { chatPhone });
		// The title shows the friend's name when a friend row matches chatPhone, otherwise the raw
		// number.
		if (this.friends != null && this.friends.size() > 0) {
			EntityFriend friend = (EntityFriend) this.friends.get(0);
			this.titleText.setText(friend.getFriend_name());
		} else {
			this.titleText.setText(chatPhone);
		}

		voiceIcon.setVisibility(View.VISIBLE);
		keyboardIcon.setVisibility(View.INVISIBLE);

		inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);

		// 动画资源文件,用于录制语音时
		recordAnimFrames = new Drawable[14];
		recordAnimFrames[0] = getResources()
				.getDrawable(R.drawable.record_animate_01);
		recordAnimFrames[1] = getResources()
				.getDrawable(R.drawable.record_animate_02);
		recordAnimFrames[2] = getResources()
				.getDrawable(R.drawable.record_animate_03);
		recordAnimFrames[3] = getResources()
				.getDrawable(R.drawable.record_animate_04);
		recordAnimFrames[4] = getResources()
				.getDrawable(R.drawable.record_animate_05);
		recordAnimFrames[5] = getResources()
				.getDrawable(R.drawable.record_animate_06);
		recordAnimFrames[6] = getResources()
				.getDrawable(R.drawable.record_animate_07);
		recordAnimFrames[7] = getResources()
				.getDrawable(R.drawable.record_animate_08);
		recordAnimFrames[8] = getResources()
				.getDrawable(R.drawable.record_animate_09);
		recordAnimFrames[9] = getResources()
				.getDrawable(R.drawable.record_animate_10);
		recordAnimFrames[10] = getResources()
				.getDrawable(R.drawable.record_animate_11);
		recordAnimFrames[11] = getResources()
				.getDrawable(R.drawable.record_animate_12);
		recordAnimFrames[12] = getResources()
				.getDrawable(R.drawable.record_animate_13);
		recordAnimFrames[13] = getResources()
				.getDrawable(R.drawable.record_animate_14);
		// 表情list
		emojiNames = createEmojiNames(35);

		// The recorder reports through handler, which must be created before this line; field
		// initialisers guarantee that.
		inputEdit.requestFocus();
		voiceRecorder = new VoiceRecorder(handler);

		voiceInputLayout.setOnTouchListener(new VoiceTouchListener(this));

		inputEdit.setOnFocusChangeListener(new InputFocusListener(this));

		inputEdit.setOnClickListener(new InputClickListener(this));

		inputEdit.addTextChangedListener(new InputTextWatcher(this));

		// For types 1 and 2 the conversation and adapter are built here; a chat room skips both.
		if (chatType != 3) {// 非聊天室时加载会话和消息列表

			initConversation();
			initAdapter();
		}

		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefresh
				.setOnRefreshListener(new ChatRefreshListener(Msg_show_chat.this));

	}

	/**
	 * Resets chatType to 1 before building the adapter, so the adapter always receives single-chat
	 * mode. The peer photo comes from the first friend row, or is empty when no friend matched.
	 */
	protected void initAdapter() {
		// Because initViews calls this after initConversation, the reset does not affect which
		// conversation type was opened.
		chatType = 1;
		if (this.friends.size() > 0) {
			messageAdapter = new MessageAdapter(Msg_show_chat.this,
					chatPhone, chatType, titleText.getText()
							.toString(), ((EntityFriend) friends.get(0))
							.getFriend_photo_path());
		} else {
			messageAdapter = new MessageAdapter(Msg_show_chat.this,
					chatPhone, chatType, titleText.getText()
							.toString(), "");
		}
		// 显示消息
		listView.setAdapter(messageAdapter);
		messageAdapter.refreshSelectLast();

		listView.setOnTouchListener(new ChatTouchListener(Msg_show_chat.this));
	}

	/**
	 * 从数据库读取短信列表
	 */
	protected void loadMessagesFromDb() {
		// Reloads every local row for chatPhone, marks unread rows as read in the database, and
		// fills in a display name and photo for each row.
		messages = this.dbHelper.queryWithCondition("message",
				"message_phone=?", new String[] { chatPhone });

		for (int i = 0; i < messages.size(); i++) {
			// Rows whose browse flag is "0" are flipped to "1" in memory and written back by
			// message_id, so reopening or resuming this screen clears the unread state.
			if ("0".equals(((EntityMessage) messages.get(i))
					.getMessage_browse())) {
				((EntityMessage) messages.get(i))
						.setMessage_browse("1");

				this.dbHelper.update("message", messages.get(i),
						"message_id=?",
						new String[] { ((EntityMessage) messages.get(i))
								.getMessage_id()
								+ "" });
			}
			// This local list shadows the friends field; it runs one friend query per message.
			List<Object> friends = this.dbHelper.queryWithCondition(
					"friend", "friend_phone=?",
					new String[] { ((EntityMessage) messages.get(i))
							.getMessage_phone() });
			// With no friend row, the name falls back to chatPhone and the photo path is left as
			// loaded.
			if (friends != null && friends.size() > 0) {
				((EntityMessage) messages.get(i))
						.setMessage_name(((EntityFriend) friends.get(0))
								.getFriend_name());
				((EntityMessage) messages.get(i))
						.setMessage_photo_path(((EntityFriend) friends.get(0))
								.getFriend_photo_path());
			} else {
				((EntityMessage) messages.get(i)).setMessage_name(chatPhone);
			}
		}
	}

	public void editClick(View view) {
		// Scrolls to the last row; an empty adapter gives position -1. If the more panel was open
		// it is closed and the voice icon is restored.
		listView.setSelection(messageAdapter.getCount() - 1);
		if (morePanel.getVisibility() == View.VISIBLE) {
			morePanel.setVisibility(View.GONE);
			voiceIcon.setVisibility(View.VISIBLE);
			keyboardIcon.setVisibility(View.INVISIBLE);
		}

	}

	public String getChatPhone() {
		return chatPhone;
	}

	public void openCamera() {
		// Without external storage a toast is shown and no camera is started.
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(
					R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// The file is named by the current millisecond time under the SDK image path;
		// onActivityResult reads this same field for request 18, since the camera writes there and
		// not into the result intent.
		cameraFile = new File(PathUtil.getInstance().getImagePath(),
				System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		// 18: 拍照
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
						MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
				18);
	}

	public void openGallery() {
		Intent intent;

		// Below API 19 a generic image content picker is used; from 19 on, the media store picker
		// is used. Both return a Uri that request 19 hands to sendPictureFromUri.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");

		} else {
			intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		// 19: 选择本地图片
		startActivityForResult(intent, 19);

	}

	protected void initConversation() {
		// Opens the conversation matching chatType and marks all of its messages read.
		if (chatType == 1) { // 单聊
			conversation = EMChatManager.getInstance().getConversationByType(
					chatPhone, EMConversation.EMConversationType.Chat);

		} else if (chatType == 2) { // 群聊
			conversation = EMChatManager.getInstance().getConversationByType(
					chatPhone, EMConversation.EMConversationType.GroupChat);

		} else if (chatType == 3) { // 聊天室
			conversation = EMChatManager.getInstance().getConversationByType(
					chatPhone, EMConversation.EMConversationType.ChatRoom);

		}
		// 把此会话的未读数置为0
		conversation.markAllMessagesAsRead();
		// 已加载的消息不足一页时，从数据库补充加载
		final List<EMMessage> msgs = conversation.getAllMessages();
		int msgCount = msgs != null ? msgs.size() : 0;
		// Tops up from storage only when fewer messages are in memory than the conversation holds
		// and fewer than one page is loaded. For example, 5 loaded of 50 loads up to 20 more,
		// while 25 loaded loads none.
		if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
			String msgId = null;
			// The oldest in-memory message id is the anchor; with nothing loaded the id stays
			// null.
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			// Single chat uses the plain loader; group and chat-room types use the group loader.
			if (chatType == 1) {
				conversation.loadMoreMsgFromDB(msgId, pageSize);
			} else {
				conversation.loadMoreGroupMsgFromDB(msgId, pageSize);
			}
		}
		// Registered here and removed in onDestroy; back does not remove it.
		chatRoomListener = new ChatRoomChangeListener(this);
		EMChatManager.getInstance().addChatRoomChangeListener(chatRoomListener);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Msg_show_chat", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
		// Request 10006 is the gift screen: a success extra refreshes the list and clears the
		// input. The three checks below run one after another, so one result can match more than
		// one block.
		switch (requestCode) {
		case 10006:// 赠送拍币
			if (data != null) {
				boolean success = data.getBooleanExtra("success", false);
				if (success) {
					messageAdapter.refreshSelectLast();
					inputEdit.setText("");

					setResult(RESULT_OK);
				}
			}
			break;
		default:
			break;
		}
		// Request 3 with result code 2 deletes the message at the returned position.
		if (requestCode == 3) {
			switch (resultCode) {
			case 2: // 删除消息
				// A missing position extra gives -1, so the adapter is asked for item -1.
				EMMessage message = messageAdapter.getItem(data.getIntExtra(
						"position", -1));

				// 删除当前message
				conversation.removeMessage(message.getMsgId());
				// After removal the list seeks to one row above the deleted position; for example,
				// deleting row 4 seeks to row 3.
				messageAdapter.refreshSeekTo(data.getIntExtra("position",
						messageAdapter.getCount()) - 1);
				break;

			default:
				break;
			}
		}
		// Only RESULT_OK results send pictures, resend or refresh.
		if (resultCode == RESULT_OK) {
			if (requestCode == 18) { // 发送照片
				if (cameraFile != null && cameraFile.exists())
					sendPicture(cameraFile.getAbsolutePath());
			} else if (requestCode == 19) { // 发送本地图片
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						sendPictureFromUri(selectedImage);
					}
				}

			} else {
				// The order of these branches matters: any other code first refreshes when the
				// conversation has messages. Request 21 only reaches its own branch when the
				// conversation is empty; for example, 10006 with RESULT_OK and a non-empty
				// conversation refreshes here again.
				if (requestCode == 5
						|| requestCode == 6
						|| requestCode == 7
						|| requestCode == 8
						|| requestCode == 14
						|| requestCode == 10) { // 重发消息
					resetMessageStatus();
				} else if (conversation.getMsgCount() > 0) {
					messageAdapter.refresh();
					setResult(RESULT_OK);
				} else if (requestCode == 21) { // 刷新列表
					messageAdapter.refresh();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:// 发送按钮点击事件

			// Passing -1 sends plain text with no gift attributes; on a JSON failure the input is
			// cleared and a failure toast is shown.
			String s = inputEdit.getText().toString();
			try {
				// 调用发送消息的方法
				sendText(s, -1);
			} catch (JSONException e) {
				e.printStackTrace();
				showShortToast("发送失败");
				inputEdit.setText(null);
			}
			break;
		case R.id.btn_take_picture:
			openCamera();
			break;
		case R.id.btn_picture:
			openGallery();
			break;
		case R.id.btn_gift:
			// The gift screen always gets the peer phone; friend id and photo are added only when
			// a friend row matched. Its result comes back as request 10006.
			Intent intent = new Intent(this, PersonalPaibiGiftPaiBi_.class);
			if (this.friends != null && this.friends.size() > 0) {
				intent.putExtra("friend_id", ((EntityFriend) friends.get(0))
						.getFriend_id());
				intent.putExtra("photo_path", ((EntityFriend) friends.get(0))
						.getFriend_photo_path());
				intent.putExtra("friend_phone", this.chatPhone);
			}else{
				intent.putExtra("friend_phone", this.chatPhone);
			}
			startActivityForResult(intent, 10006);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver from initData is always unregistered here; the event listener is
		// unregistered again even if back already did it.
		unregisterReceiver(receiver);
		EMChatManager.getInstance().unregisterEventListener(this);
		if (chatRoomListener != null)
			EMChatManager.getInstance().removeChatRoomChangeListener(
					chatRoomListener);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息
		{
			
			// The conversation key comes from getTo for group and chat-room messages and from
			// getFrom for single chat, then it is compared with chatPhone.
			EMMessage message = (EMMessage) event.getData();

			// 提示新消息
			String username = null;
			// 群组消息
			if (message.getChatType() == EMMessage.ChatType.GroupChat
					|| message.getChatType() == EMMessage.ChatType.ChatRoom) {
				username = message.getTo();
			} else {
				// 单聊消息
				username = message.getFrom();
			}

			// 如果是当前会话的消息，刷新聊天页面
			if (username.equals(getChatPhone())) {
				// A message for this screen refreshes and jumps to the last row with sound and
				// vibration; any other conversation goes to the notifier instead.
				refreshOnNewMessage();
				// 声音和震动提示有新消息
				HXSDKHelper.getInstance().getNotifier()
						.viberateAndPlayTone(message);
			} else {
				// 如果消息不是和当前聊天ID的消息
				HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			}

			break;
		}
		case EventReadAck: // 已读回执消息
		{
			EMMessage message = (EMMessage) event.getData();
			// 刷新消息列表
			refreshOnAck();
			break;
		}
		case EventDeliveryAck: // 发送消息送达反馈
		{
			EMMessage message = (EMMessage) event.getData();
			// 刷新消息列表
			refreshOnAck();
			break;
		}
		case EventOfflineMessage: {
			// Acks and offline delivery refresh the list in place without jumping to the last row.
			refreshOnAck();
			break;
		}
		default:
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing stops screen-dim locking, any voice playback, and any recording in progress.
		if (wakeLock.isHeld())
			wakeLock.release();
		if (VoicePlayClickListener.isPlaying
				&& VoicePlayClickListener.currentPlayListener != null) {
			// 停止语音播放
			VoicePlayClickListener.currentPlayListener.stopPlayVoice();
		}

		// Exceptions from discarding a recording are swallowed, so onPause always completes.
		try {
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingIndicator.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume repeats the mark-as-read pass and refreshes the friend rows,
		// so changes made on other screens show up.
		loadMessagesFromDb();
		this.friends = this.dbHelper.queryWithCondition(
				"friend", "friend_phone=?", new String[] { chatPhone });

		// 加入activity栈
		((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
		// Registered on every resume; back() and onDestroy unregister it.
		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] {
						EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventDeliveryAck,
						EMNotifierEvent.Event.EventReadAck });
		// Starts the analytics session for this screen.
		MobclickAgent.onResume(this);
	}

	public void setModeVoice(View view) {
		// Switches the input area to hold-to-talk mode: hides the keyboard, the text bar, the more
		// panel and the tapped view, and shows the voice controls.
		hideKeyboard();
		inputBar.setVisibility(View.GONE);
		morePanel.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		voiceHoldButton.setVisibility(View.VISIBLE);
		sendModeButton.setVisibility(View.GONE);
		voiceButton.setVisibility(View.VISIBLE);
		voiceInputLayout.setVisibility(View.VISIBLE);

		voiceIcon.setVisibility(View.VISIBLE);
		keyboardIcon.setVisibility(View.INVISIBLE);

		toolbar.setVisibility(View.VISIBLE);
		moreLayout.setVisibility(View.GONE);

	}

	public void toggleMore(View v) {
		// Three cases: if the panel is hidden, it opens with the toolbar; if it is open with
		// moreLayout visible, only moreLayout is closed; otherwise the panel is closed.
		if (morePanel.getVisibility() == View.GONE) {
			hideKeyboard();
			morePanel.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);
			moreLayout.setVisibility(View.GONE);

		} else {
			if (moreLayout.getVisibility() == View.VISIBLE) {
				moreLayout.setVisibility(View.GONE);
				toolbar.setVisibility(View.VISIBLE);
				voiceIcon.setVisibility(View.VISIBLE);
				keyboardIcon.setVisibility(View.INVISIBLE);

			} else {
				morePanel.setVisibility(View.GONE);
			}

		}

	}
}

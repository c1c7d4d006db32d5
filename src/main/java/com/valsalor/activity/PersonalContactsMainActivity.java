/*
 * Shows the phone's recent calls and its address-book contacts in two tabs, lets the user view,
 * add, edit and delete contacts, and in send mode collects the chosen numbers and broadcasts a
 * send or house-release request. Startup runs in a fixed order: readIntentExtras reads the mode
 * extras and builds the database helper, then initViews creates the ContactsQueryHandler, wires
 * the listeners, reads the call log on the calling thread and starts the contact query.
 * selectedPhones is shared state: the tab switches and searches clear it, select-all fills it, and
 * the send button reads it. The handled flag connects the send button to onDestroy, which marks
 * the house record with upload value "2" and broadcasts a refresh only when no send went through.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.adapter.ContactsQueryHandler;
import com.valsalor.adapter.QuickAlphabeticBar;
import com.valsalor.adapter.RecentAdapter;
import com.valsalor.bean.ContactBean;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.RecentBean;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.ProgressDialogUtil;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.ClearEditText;
import com.valsalor.view.circleImageView.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_personal_contacts_main)
public class PersonalContactsMainActivity extends BaseActivity {

	/** 点击发送后置为true */
	public static boolean sendRequested = false;

	Context context = this;

	// 最近通话/通讯录 切换标签
	@ViewById(R.id.pai_recent_contacts_line)
	LinearLayout recentContactsLine;
	@ViewById(R.id.pai_recent_contacts_text)
	TextView recentContactsText;
	@ViewById(R.id.pai_contacts_line)
	LinearLayout contactsLine;
	@ViewById(R.id.pai_contacts_text)
	TextView contactsText;
	// 搜索框
	ClearEditText searchEdit;
	// 最近通话记录
	@ViewById(R.id.pai_recent_contacts_listview)
	ListView recentListView;
	// 手机通讯录
	@ViewById(R.id.pai_personal_contacts_sidebar)
	QuickAlphabeticBar sidebar;
	@ViewById(R.id.fast_position)
	TextView fastPosition;
	@ViewById(R.id.pai_personal_contacts_listview)
	ListView contactsListView;
	// 标题部分
	@ViewById(R.id.headtitle)
	TextView headTitle;
	@ViewById(R.id.headright)
	TextView headRight;
	@ViewById(R.id.back)
	LinearLayout backLayout;
	@ViewById(R.id.finish_line)
	LinearLayout finishLine;
	@ViewById(R.id.editinfo_finish)
	ImageView finishImage;
	@ViewById(R.id.pai_personal_contacts_send)
	ImageView sendButton;

	DatabaseHelper dbHelper;

	// 最近通话
	ContentResolver contentResolver;
	RecentAdapter recentAdapter;

	// 通讯录
	ContactsQueryHandler contactsQueryHandler;

	// 选中的电话
	List<String> selectedPhones = new ArrayList<String>();

	/**
	 * When this is "sendHouse", or fastSendExtra is "fastSend", the screen is in send mode: the
	 * send button and select-all label are shown, and both list adapters receive false as their
	 * last constructor argument.
	 */
	String commandExtra;
	String fastSendExtra;
	/**
	 * Only compared with "AddHousePhotoActivity", to choose the house-release branch of
	 * pai_personal_contacts_send.
	 */
	private String commandsExtra;

	private String serialNumber;
	/**
	 * Holds -1 when the intent has no "house_detail_id" extra; it is used as the string argument
	 * of house_detail queries and is put into the release broadcasts.
	 */
	int houseDetailId;

	// 软键盘管理类
	private InputMethodManager inputMethodManager;

	/**
	 * 初始化搜索框
	 */
	private void initSearch() {
		// searchEdit is looked up by hand rather than injected, so this must run after the content
		// view exists, which the call from initViews ensures.
		searchEdit = (ClearEditText) findViewById(R.id.search_clearedit);
		searchEdit.addTextChangedListener(new ContactsSearchTextWatcher(this));
	}

	private void initHeader() {
		headTitle.setText("\u901a\u8baf\u5f55");
		headTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
		headRight.setVisibility(View.GONE);
		// The label is set to the exact literal that toggleSelectAll compares against, and it
		// stays hidden until send mode shows it.
		headRight.setText("\u5168\u9009");
		finishImage.setImageResource(R.drawable.pai_add_black);
		finishImage.setVisibility(View.VISIBLE);
		finishImage.setPadding(5, 5, 5, 5);
	}

	/**
	 * 隐藏软键盘
	 */
	final void hideSoftInput() {
		// Nothing is done when the window is already flagged hidden; getCurrentFocus is null when
		// no view holds focus, and then there is no window token to pass.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				// 得到InputMethodManager的实例，隐藏软键盘
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 初始化最近列表
	private void loadRecentCalls() {
		ArrayList<RecentBean> list = new ArrayList<RecentBean>();
		contentResolver = getContentResolver();
		// Newest calls come first, and the loop reads columns by index, so the order of this
		// projection must match indexes 0 to 5 below.
		Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID,
				CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER,
				CallLog.Calls.TYPE }, null, null, CallLog.Calls.DATE + " desc");
		cursor.getColumnNames();
		while (cursor.moveToNext()) {
			RecentBean eb = new RecentBean();
			eb.setId(cursor.getInt(0)); // id
			eb.setDate(cursor.getLong(1));
			// Each call's age is sorted into buckets. Under one minute gets a fixed label. Under
			// an hour shows whole minutes, so a call 150000 ms ago gives 150000 / 60000 = 2. Under
			// 24 hours and under 48 hours each get their own fixed label. Anything older is
			// formatted as month-day and time.
			Date nowDate = new java.sql.Date(System.currentTimeMillis());
			if(nowDate.getTime() - 60000L < eb.getDate()){
				eb.setDateFormat("\u521a\u521a");
			}else if(nowDate.getTime() - 3600000L < eb.getDate()){
				eb.setDateFormat((nowDate.getTime() - eb.getDate()) / 60000L + "\u5206\u949f");
			}else if(nowDate.getTime() - 86400000L < eb.getDate()){
				eb.setDateFormat("\u4eca\u5929");
			}else if(nowDate.getTime() - 172800000L < eb.getDate()){
				eb.setDateFormat("\u6628\u5929");
			}else{
				eb.setDateFormat(new SimpleDateFormat("MM-dd hh:mm").format(new Date(eb.getDate())));
			}
			eb.setDuration(cursor.getLong(2));
			eb.setName(cursor.getString(3)); // 名字
			eb.setNumber(cursor.getString(4));
			eb.setType(cursor.getInt(5));
			list.add(eb);
		}
		if (cursor != null) {
			cursor.close();
		}
		// The last argument is false in send mode, the same rule used for ContactsQueryHandler in
		// initViews.
		recentAdapter = new RecentAdapter(this, list, R.layout.recent_list_item, !("sendHouse".equals(commandExtra) || "fastSend"
				.equals(fastSendExtra)));
		recentListView.setAdapter(recentAdapter);
	}

	private void toggleSelectAll() {
		// The direction comes from the label text itself, so every place that resets the label
		// must use this same literal.
		if (headRight.getText().toString().equals("\u5168\u9009")) {
			contactsQueryHandler.selectAll();
			headRight.setText("\u53d6\u6d88");
			if (selectedPhones == null) {
				selectedPhones = new ArrayList<String>();
			}
			// After selectAll, selectedPhones is rebuilt from the handler's full contact list, one
			// number per entry. Two entries with the same number add it twice.
			List<ContactBean> list = contactsQueryHandler.getContacts();
			selectedPhones.clear();
			for (int i = 0; i < list.size(); i++) {
				selectedPhones.add(list.get(i).getPhoneNum());
			}
		} else {
			contactsQueryHandler.deselectAll();
			headRight.setText("\u5168\u9009");
			if (selectedPhones == null) {
				selectedPhones = new ArrayList<String>();
			}
			selectedPhones.clear();
		}
	}

	/**
	 * Runs inside injectAndInit before super.onCreate and before any view exists, so only the
	 * intent extras and the helper can be set here.
	 */
	@AfterInject
	void readIntentExtras() {
		dbHelper = new DatabaseHelper(this);
		selectedPhones = new ArrayList<String>();
		commandExtra = getIntent().getStringExtra("command");
		commandsExtra = getIntent().getStringExtra("commands");
		serialNumber = getIntent().getStringExtra("serial_number");
		fastSendExtra = getIntent().getStringExtra("fastSend");
		houseDetailId = getIntent().getIntExtra("house_detail_id", -1);
	}

	@Background
	void insertContact(final String updateName, final String updatePhone) {
		int _id = 0;
		Log.e("TAG", "insert start" + "updateName:" + updateName + " updatePhone:" + updatePhone);
		// The last _id in the unsorted query plus one, or 1 when the table is empty, is only used as
		// the contact_id value; both data rows use the raw contact id returned by the insert.
		Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
		Cursor cursor = getContentResolver().query(uri, new String[] { "_id" }, null, null, null);
		cursor.moveToLast();
		if (cursor.getCount() > 0) {
			_id = cursor.getInt(0);
		}
		Log.e("TAG", "insert cursor.getCount():" + cursor.getCount() + " _id:" + _id);
		if (cursor != null) {
			cursor.close();
		}
		_id++;
		ContentValues values = new ContentValues();
		values.put("contact_id", _id);
		// The raw contact is inserted synchronously; the data rows below are asynchronous, so the
		// requery at the end can run before they exist.
		_id = (int) ContentUris.parseId(getContentResolver().insert(uri, values));
		Log.e("TAG", "insert 1");
		uri = Uri.parse("content://com.android.contacts/data");
		values = new ContentValues();
		// Both data rows keep their value in data1: the phone_v2 row holds the number and the name
		// row below holds the display name.
		values.put("data1", updatePhone);
		values.put("mimetype", "vnd.android.cursor.item/phone_v2");
		values.put("raw_contact_id", _id);
		// The insert goes through contactsQueryHandler, so that field must already be built by
		// initViews before this background method runs.
		contactsQueryHandler.startInsert(0, 0, uri, values);
		Log.e("TAG", "insert 2");
		values = new ContentValues();
		values.put("data1", updateName);
		values.put("mimetype", "vnd.android.cursor.item/name");
		values.put("raw_contact_id", _id);
		contactsQueryHandler.startInsert(0, 0, uri, values);
		Log.e("TAG", "insert end");
		// The list is re-queried right away; the insert comment above explains why the new contact
		// may not appear yet.
		queryContacts();

	}

	@AfterViews
	void initViews() {
		initHeader();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The progress bar is started before the queries so that it covers the loading.
		ProgressDialogUtil.startProgressBar(this, "\u52a0\u8f7d\u4e2d...");
		initSearch();
		Log.e("tags", "<<<<<<<<<<");
		// The handler gets the fast-position label, the list and the sidebar so it can fill them
		// when the query result arrives. It must exist before queryContacts, before the listeners
		// that call into it, and before searchContacts.
		contactsQueryHandler = new ContactsQueryHandler(getContentResolver(), this, fastPosition, contactsListView,
				sidebar, !("sendHouse".equals(commandExtra) || "fastSend".equals(fastSendExtra)));
		sidebar.getViewTreeObserver().addOnPreDrawListener(new ContactsSidebarPreDrawListener(this));
		// 发送模式下显示发送按钮和全选
		if ("sendHouse".equals(commandExtra) || "fastSend".equals(fastSendExtra)) {
			sendButton.setVisibility(View.VISIBLE);
			headRight.setVisibility(View.VISIBLE);
		}
		// 手机通讯录点击事件
		contactsListView.setOnItemClickListener(new ContactsItemClickListener(this));
		// 通讯录触屏监听
		contactsListView.setOnTouchListener(new ContactsTouchListener(this));
		// 最近列表点击事件
		recentListView.setOnItemClickListener(new ContactsRecentItemClickListener(this));

		// loadRecentCalls reads the whole call log on this thread before returning, while
		// queryContacts only starts an asynchronous query.
		loadRecentCalls();
		queryContacts();
	}

	// 手机通讯录编辑弹层
	Dialog editDialog;
	ImageView cancelImage;
	ImageView updateButton;
	ImageView deleteButton;
	ImageView cancelButton;
	ImageView certainButton;
	LinearLayout lineLayout;
	ImageView lineCancelButton;
	ImageView lineCertainButton;

	@Click
	void back() {
		finish();
	}

	@Click
	void headright() {
		toggleSelectAll();
	}

	@Click
	void finish_line() {
		// Opens the add dialog and then refreshes the recent-calls adapter.
		showAddPanel();
		recentAdapter.notifyData();
	}

	/**
	 * Reuses the shared dialog layout for adding: only the close icon and confirm button are
	 * shown, and both fields start empty with hints.
	 */
	protected void showAddPanel() {
		createContactDialog();
		nameUnderline.setVisibility(View.VISIBLE);
		phoneUnderline.setVisibility(View.VISIBLE);
		cancelImage.setVisibility(View.VISIBLE);
		updateButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		certainButton.setVisibility(View.VISIBLE);
		lineLayout.setVisibility(View.GONE);
		nameEdit.setHint("\u8bf7\u8f93\u5165\u59d3\u540d");
		phoneEdit.setHint("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
		certainButton.setOnClickListener(new ContactsAddSaveClickListener(this));
		cancelImage.setOnClickListener(new ContactsDialogDismissClickListener(this));
	}

	@Click
	void pai_recent_contacts_text() {
		// The keyboard is flagged hidden only when the window is flagged visible. Switching to the
		// recent tab also hides the add and select-all controls and empties the selection.
		if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		recentContactsText.setTextColor(Color.parseColor("#1dc8ce"));
		contactsText.setTextColor(Color.BLACK);
		contactsLine.setVisibility(View.GONE);
		recentContactsLine.setVisibility(View.VISIBLE);
		// Resetting the label means the next toggleSelectAll call selects all.
		headRight.setText("\u5168\u9009");
		finishLine.setVisibility(View.INVISIBLE);
		finishLine.setClickable(false);
		headRight.setVisibility(View.GONE);
		if (selectedPhones != null) {
			selectedPhones.clear();
		}
		recentAdapter.notifyData();
	}

	@Click
	void pai_contacts_text() {
		contactsText.setTextColor(getResources().getColor(R.color.myblue));
		recentContactsText.setTextColor(getResources().getColor(R.color.black));
		contactsLine.setVisibility(View.VISIBLE);
		recentContactsLine.setVisibility(View.GONE);
		headRight.setText("\u5168\u9009");
		finishLine.setVisibility(View.VISIBLE);
		finishLine.setClickable(true);
		headRight.setVisibility(View.GONE);
		if (selectedPhones != null) {
			selectedPhones.clear();
		}
		// The handler's checked state is also cleared, so the list matches the emptied
		// selectedPhones.
		contactsQueryHandler.clearSelection();
	}

	/** 点击发送后置为true，销毁时不再把房源置为待上传 */
	private boolean handled = false;

	/**
	 * handled is set first so that onDestroy skips its cleanup; the branches that only show a
	 * toast clear it again.
	 */
	@SuppressWarnings("deprecation")
	@Click
	void pai_personal_contacts_send() {
		handled = true;
		sendRequested = true;
		// The fastSend path ignores selectedPhones and only broadcasts a release for houseDetailId
		// before closing.
		if ("fastSend".equals(fastSendExtra)) {
			Intent vSend = new Intent();
			vSend.setAction("com.SycService.LoginMyReceiver");
			vSend.putExtra("command", "releaseHouse");
			vSend.putExtra("house_detail_id", houseDetailId);
			sendBroadcast(vSend);
			finish();
		} else {
			if ("AddHousePhotoActivity".equals(commandsExtra) ) {
				
				// Without wifi and with a selection, a dialog offers to send now or to send over
				// wifi; each of its listeners is given the dialog.
				if (!isWifi(this) && !selectedPhones.isEmpty()) {
					View vWifi = LayoutInflater.from(this).inflate(R.layout.pai_wifi_dialog, null);
					AlertDialog mWifi = new AlertDialog.Builder(this).setView(vWifi).create();
					TextView nowButton = (TextView) vWifi.findViewById(R.id.pai_wifi_dialog_now);
					ImageView imageview = (ImageView) vWifi.findViewById(R.id.pai_wifi_dialog_finish);

					imageview.setOnClickListener(new ContactsDialogCancelClickListener(this, mWifi));
					nowButton.setText("\u73b0\u5728\u53d1\u9001");
					TextView wifiButton = (TextView) vWifi.findViewById(R.id.pai_wifi_dialog_wifi);
					wifiButton.setText("wifi\u53d1\u9001");
					nowButton.setOnClickListener(new ContactsReleaseHouseClickListener(this, mWifi));
					wifiButton.setOnClickListener(new ContactsHouseSendClickListener(this, mWifi));
					mWifi.show();
				} else if (isWifi(this) && !selectedPhones.isEmpty()) {
					List<Object> houseDetails = new ArrayList<Object>();
					houseDetails = dbHelper.queryWithCondition("house_detail", "house_detail_id=?",
							new String[] { houseDetailId + "" });
					// This expects at least one house_detail row for houseDetailId.
					EntityHouseDetail entityHouseDetail = (EntityHouseDetail) houseDetails.get(0);
					Intent intent = new Intent();
					intent.setAction("com.SycService.LoginMyReceiver");
					intent.putExtra("house_detail_id", entityHouseDetail.getHouse_detail_id());
					uploadPhones(entityHouseDetail.getHouse_detail_id());
					AddHousePhotoActivity_.isReleasing = true;
					Media_snap_details_.submitted = true;
					intent.putExtra("command", "releaseHouse");
					sendBroadcast(intent);
					Log.e("Log", "send ");
					Intent intent2 = new Intent();
					intent2.putExtra("finsh", true);
					setResult(10003, intent2);
					setResult(10005, intent2);
					finish();
				} else {
					handled = false;
					sendRequested = false;
					showShortToast("\u8bf7\u9009\u62e9\u8054\u7cfb\u4eba");
				}
			} else if (!selectedPhones.isEmpty()) {
				Intent intent = new Intent();
				intent.setAction("com.SycService.LoginMyReceiver");
				intent.putExtra("command", "sendHouse");
				intent.putExtra("serial_number", serialNumber);
				// The cast holds because every assignment to selectedPhones in this class creates
				// an ArrayList.
				intent.putStringArrayListExtra("listPhone", (ArrayList<String>) selectedPhones);
				sendBroadcast(intent);
				finish();
			} else {
				handled = false;
				sendRequested = false;
				showShortToast("\u8bf7\u9009\u62e9\u8054\u7cfb\u4eba");
			}
		}
	}

	// 将选中的号码按每400条一批写入send_phone表
	void uploadPhones(int i) {
		StringBuffer valueSql;
		if (selectedPhones == null || selectedPhones.size() == 0) {
			return;
		}
		valueSql = new StringBuffer();
		boolean isInsert = false;
		boolean hasRows = false;
		boolean isFirst = true;
		int count = 0;
		for (int j = 0; j < selectedPhones.size(); j++) {
			count++;
			// 转义单引号，避免号码内容破坏SQL语句
			String phone = String.valueOf(selectedPhones.get(j)).replace("'", "''");
			if (isFirst) {
				// Joining the string with null produces the text null, so the first value of each
				// row is the SQL keyword null.
				valueSql.append("(" + null + ",'" + phone + "'," + "'" + i + "'," + "'"
						+ AppConstants.userId + "')");
				isFirst = false;
			} else {
				valueSql.append(",(" + null + ",'" + phone + "'," + "'" + i + "'," + "'"
						+ AppConstants.userId + "')");
			}
			// On a flush the buffer and isFirst are reset, so the next row starts a new list
			// without a leading comma.
			if ((count % 400) == 0) {
				Log.v("getphonecontacts", "insert contacts=" + valueSql.toString());
				dbHelper.insertRaw("send_phone", valueSql.toString());
				valueSql = new StringBuffer();
				isInsert = true;
				isFirst = true;
			} else {
				isInsert = false;
			}
			hasRows = true;
		}
		// The final insert runs only when rows were added after the last flush.
		if (!isInsert && hasRows) {
			Log.v("getphonecontacts", "insert contacts=" + valueSql.toString());
			dbHelper.insertRaw("send_phone", valueSql.toString());
		}
	}

	/** 查询通讯录 */
	void queryContacts() {
		// 电话号码数据的Uri
		Uri uri = Phone.CONTENT_URI;

		// 指定要获取的列，display_name即为姓名
		String[] projection = new String[] { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER, "sort_key",
				Phone.CONTACT_ID, Phone.PHOTO_ID, Phone.LOOKUP_KEY };
		// “sort_key”字段中的内容就是用于按照拼音排序用的，已经帮我们处理好了！使用它来排序即可（默认也是按照它排序的）。

		contactsQueryHandler.startQuery(0, null, uri, projection, null, null, Phone.SORT_KEY_PRIMARY
				+ " COLLATE LOCALIZED asc");
	}

	// 手机通讯录Dialog
	EditText nameEdit;
	EditText phoneEdit;
	CircleImageView contactPhoto;
	TextView nameUnderline;
	TextView phoneUnderline;
	View dialogView;

	/**
	 * Each call inflates a new view and replaces the dialog and view fields, so callers must set
	 * visibility and listeners after calling it; the fields always point to the newest dialog.
	 */
	protected void createContactDialog() {
		dialogView = LayoutInflater.from(this).inflate(R.layout.pai_personal_contacts_item_dialog, null);
		nameUnderline = (TextView) dialogView.findViewById(R.id.pai_personal_contacts_name_underline);
		phoneUnderline = (TextView) dialogView.findViewById(R.id.pai_personal_contacts_name_underline1);
		contactPhoto = (CircleImageView) dialogView.findViewById(R.id.pai_personal_contacts_photo);
		nameEdit = (EditText) dialogView.findViewById(R.id.pai_personal_contacts_edit_name);
		phoneEdit = (EditText) dialogView.findViewById(R.id.pai_personal_contacts_edit_phone);
		cancelImage = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_img_cancel);
		updateButton = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_img_update);
		deleteButton = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_img_delete);
		cancelButton = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_cancel);
		certainButton = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_certain);
		lineLayout = (LinearLayout) dialogView.findViewById(R.id.pai_personal_contacts_line);
		lineCancelButton = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_line_cancel);
		lineCertainButton = (ImageView) dialogView.findViewById(R.id.pai_personal_contacts_line_certain);

		// show() makes the dialog visible immediately, and outside-touch cancel is turned off
		// right after.
		editDialog = new AlertDialog.Builder(this).setView(dialogView).show();
		editDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Opens the dialog read-only: both fields are disabled, only the update and cancel buttons are
	 * visible, and the delete and edit-save listeners are attached even though their buttons start
	 * hidden.
	 */
	final void showContact(ContactBean bean, final int position, final Adapter adapter) {
		createContactDialog();
		cancelImage.setVisibility(View.GONE);
		updateButton.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.VISIBLE);
		certainButton.setVisibility(View.GONE);
		lineLayout.setVisibility(View.GONE);
		nameEdit.setText(bean.getDisplayName());
		phoneEdit.setText(bean.getPhoneNum());
		nameEdit.setClickable(false);
		phoneEdit.setClickable(false);
		nameEdit.setEnabled(false);
		phoneEdit.setEnabled(false);

		loadContactPhoto(bean, contactPhoto);
		cancelButton.setOnClickListener(new ContactsDialogDismissClickListener(this));
		updateButton.setOnClickListener(new ContactsEditCancelClickListener(this));
		final ContactBean oper = bean;
		deleteButton.setOnClickListener(new ContactsDeleteClickListener(this, oper, position));
		lineCancelButton.setOnClickListener(new ContactsDialogDismissClickListener(this));
		final Adapter adp = adapter;

		lineCertainButton.setOnClickListener(new ContactsEditSaveClickListener(this, oper, adp));
	}

	/**
	 * 加载联系人头像，没有头像时显示默认图片
	 */
	private void loadContactPhoto(ContactBean bean, CircleImageView photo) {
		Bitmap bitmap = null;
		// A photo id of 0 gets the default drawable; any other value loads the photo stream by
		// contact id, not by photo id.
		if (0l == bean.getPhotoId()) {
			photo.setImageResource(R.drawable.nan);
		} else {
			Uri imageUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, bean.getContactId());
			bitmap = BitmapFactory.decodeStream(Contacts.openContactPhotoInputStream(getContentResolver(), imageUri));
			photo.setImageBitmap(bitmap);
		}
	}

	// 通讯录界面搜索
	void searchContacts(String str) {
		headRight.setText("\u5168\u9009");
		if (selectedPhones != null) {
			selectedPhones.clear();
		}
		contactsQueryHandler.clearSelection();
		if (StringUtils.checkNull(str)) {
			queryContacts();
		} else {
			contactsQueryHandler.filter(str);
		}
	}

	/**
	 * An edit deletes the contact by id and then reinserts the name and number through the
	 * background insertContact, so the edited contact ends up with a new id.
	 */
	final void updateContact(String _name, String phone, int contactId, final Adapter adapter) {
		Log.e("dawn", "update: updateName=" + _name + " updatePhone=" + phone);
		Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
		Uri lookupUri = Contacts.getLookupUri(getContentResolver(), uri);
		if (lookupUri != Uri.EMPTY) {
			getContentResolver().delete(uri, null, null);
		}
		insertContact(_name, phone);
	}

	/**
	 * Deletes the contact by id, shows a toast and re-queries the list.
	 */
	final void delete(int contactId, int index) {
		Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
		Uri lookupUri = Contacts.getLookupUri(getContentResolver(), uri);
		if (lookupUri != Uri.EMPTY) {
			getContentResolver().delete(uri, null, null);
		}
		showShortToast("\u5220\u9664\u6210\u529f");
		queryContacts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// With the default houseDetailId of -1, the condition holds unless handled is true. The
		// refresh broadcast is sent even when no house_detail row matched.
		if (("sendHouse".equals(commandExtra) || "fastSend".equals(fastSendExtra) || houseDetailId != 0) && !handled) {
			List<Object> houseDetails = null;
			houseDetails = dbHelper.queryWithCondition("house_detail", "house_detail_id=?",
					new String[] { houseDetailId + "" });
			EntityHouseDetail entityHouseDetail = null;
			if (houseDetails != null && houseDetails.size() > 0) {
				entityHouseDetail = (EntityHouseDetail) houseDetails.get(0);
				entityHouseDetail.setHouse_detail_upload("2");
				dbHelper.update("house_detail", entityHouseDetail, "house_detail_id=?", new String[] { houseDetailId
						+ "" });
			}
			Intent intent = new Intent();
			intent.setAction("com.HomeActivity.MyReceiverLogin");
			intent.putExtra("command", "refresh");
			sendBroadcast(intent);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Each pause and resume is reported to the analytics agent.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}

/*
 * Collects the details of a house listing for sale or for rent and saves them as an
 * EntityHouseDetail row in the local "house_detail" table, keyed by the house_detail_id extra. The
 * fields are the project name, price, area, floors, custom phone, promotional title, map address
 * and a house type chosen from a photo grid. A click handler first runs validateInput, then starts
 * a helper runnable on a new thread. updateAndSend stores the row with status "3" and opens the
 * contacts screen. saveAndRelease stores it with status "0" and either broadcasts a release
 * command or first asks about mobile data. The static isReleasing flag, reset in init, stops both
 * writers once a release has started. onActivityResult applies the map picker result and passes a
 * finished result back to the caller.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.adapter.AddHousePhotoAdapter;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.HttpUtils;
import com.valsalor.http.project.ProjectApi;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.PhotoGridView;
import com.valsalor.view.RentTypePopup;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_add_main_house_)
public class AddHousePhotoActivity extends BaseActivity {

	/**
	 * Labels shown in the photo grid; the adapter receives them together with selectedType, and
	 * selectedType is written into the saved row.
	 */
	String[] houseTypes = new String[]{ "住宅", "公寓", "洋房", "商住楼", "别墅",
			"写字楼", "商铺" };
	@ViewById
	FrameLayout photoFrame;
	@ViewById
	TextView rentTab;
	@ViewById
	TextView sellTab;
	@ViewById
	TextView unitLabel;
	@ViewById
	EditText projectName;
	@ViewById
	EditText priceEdit;
	@ViewById
	EditText unitPriceEdit;
	@ViewById
	EditText descriptionEdit;
	@ViewById
	EditText promoTitleEdit;
	@ViewById
	EditText floorCountEdit;
	@ViewById
	EditText floorEdit;
	@ViewById
	EditText areaEdit;
	@ViewById
	EditText customPhoneEdit;
	@ViewById
	PhotoGridView photoGrid;
	@ViewById
	TextView addressText;
	@ViewById
	TextView extraLabel;
	@ViewById
	TextView rentTypeText;
	@ViewById
	Button submitButton;
	@ViewById
	Button cancelButton;
	@ViewById
	LinearLayout containerLayout;
	@ViewById
	LinearLayout addressLayout;
	@ViewById
	LinearLayout sellLayout;
	@ViewById
	LinearLayout rentLayout;
	@ViewById
	ImageView cornerIcon;
	@ViewById
	ImageView tipIcon;
	@ViewById
	ImageView arrowIcon;
	/**
	 * 0 means sale and 1 means rent, matching switchTab; it changes only through switchTab and is
	 * stored in the row.
	 */
	private int tabType = 0;
	/**
	 * 1 is shown as whole rent and 2 as shared rent by updateRentTypeText; it is handed to the
	 * popup each time the popup is shown.
	 */
	int rentType = 1;
	RentTypePopup popupWindow;
	/**
	 * Defaults to -1 when the extra is absent; it is the key for every query and update and is
	 * also passed to the photo count.
	 */
	@Extra("house_detail_id")
	int houseDetailId = -1;
	private List<Object> pendingList = new ArrayList<Object>();
	AddHousePhotoAdapter photoAdapter;
	private List<Object> houseDetailList = new ArrayList<Object>();
	private List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
	/**
	 * Counted once in init and stored in the row as a string.
	 */
	private long photoCount = 0;
	double latitude;
	double longitude;
	/**
	 * Stays true until the map returns non-zero coordinates, and clearAddress sets it back to
	 * true; openMap forwards it as needLoc.
	 */
	boolean needLocation = true;
	String showAddress1;
	String showAddress2;
	EntityHouseDetail houseDetail;
	/**
	 * Filled in init from the default display; being static, it holds the values from the most
	 * recently created instance.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	int selectedType = 0;
	PowerManager.WakeLock wakeLock2 = null;
	PowerManager pm = null;
	/**
	 * Static, so it is shared by every instance; saveAndRelease sets it before writing, which
	 * makes later calls to either writer do nothing until init runs again.
	 */
	public static boolean isReleasing = false;
	@Extra("homeType")
	String homeType;
	DatabaseHelper database;

	/**
	 * Tab 0 shows the sale layout with a total price in units of ten thousand yuan, and tab 1
	 * shows the rent layout priced in yuan; any other value only records tabType.
	 */
	private void switchTab(int tab) {
		tabType = tab;
		if (tab == 0) {
			rentTab.setBackgroundResource(R.drawable.navigation_bar_left_select);
			sellTab.setBackgroundResource(R.drawable.navigation_bar_right_normal);
			rentTab.setTextColor(getResources().getColor(
					R.color.activity_tab_pernol_color));
			sellTab.setTextColor(getResources().getColor(
					R.color.white));
			priceEdit.setHint("总价");
			unitLabel.setText("万");
			sellLayout.setVisibility(View.VISIBLE);
			rentLayout.setVisibility(View.GONE);
		} else if (tab == 1) {
			rentTab.setBackgroundResource(R.drawable.navigation_bar_left_normal);
			sellTab.setBackgroundResource(R.drawable.navigation_bar_right_select);
			rentTab.setTextColor(getResources().getColor(
					R.color.white));
			sellTab.setTextColor(getResources().getColor(
					R.color.activity_tab_pernol_color));
			priceEdit.setHint("租金");
			unitLabel.setText("元");
			sellLayout.setVisibility(View.GONE);
			rentLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns true if a single or a double quote appears anywhere in the text, for example "a'b".
	 */
	private boolean containsQuote(String content) {
		boolean result = false;
		if (content.contains("'") || content.contains("\"")) {
			result = true;
		}
		return result;
	}

	@Click
	void selectSellTab() {
		switchTab(0);
	}

	@Click
	void selectRentTab() {
		switchTab(1);
	}

	@Click
	void onRentTypeClick() {
		showRentTypeMenu();
	}

	/**
	 * Highlights the rent type label and turns the arrow up before showing the popup below
	 * rentLayout; updateRentTypeText undoes both.
	 */
	private void showRentTypeMenu() {
		rentTypeText.setTextColor(getResources().getColor(R.color.myblue));
		arrowIcon.setImageResource(R.drawable.others_up_selected);
		popupWindow.showAsType(rentLayout, rentType);
	}

	/**
	 * A rentType other than 1 or 2 leaves the label text as it is, but the colour and arrow are
	 * still reset.
	 */
	final void updateRentTypeText() {
		if (rentType == 1) {
			rentTypeText.setText("整租");
		} else if (rentType == 2) {
			rentTypeText.setText("合租");
		}
		rentTypeText.setTextColor(getResources().getColor(R.color.text_color));
		arrowIcon.setImageResource(R.drawable.others_down_normal);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a toast and focuses
	 * the offending field; true is returned only when every check passes. An empty area is
	 * allowed, but "0" is rejected. A custom phone such as "1234", non-empty and shorter than 5
	 * characters, is refused. The promotional title must be non-empty and must not contain quotes.
	 */
	private boolean validateInput() {
		boolean result = false;
		if (StringUtils.checkNull(projectName.getText().toString().trim())) {
			Toast.makeText(getApplication(), "项目名称不能为空", Toast.LENGTH_SHORT)
					.show();
			projectName.setFocusable(true);
			projectName.requestFocus();

		}
		else if (!StringUtils.checkNull(floorCountEdit.getText().toString()
				.trim())
				&& !StringUtils.checkNull(floorEdit.getText().toString().trim())
				&& Integer.parseInt(floorEdit.getText().toString().trim()) < Integer
						.parseInt(floorCountEdit.getText().toString().trim())) {
			Toast.makeText(getApplication(), "户型楼层不能大于总层数",
					Toast.LENGTH_SHORT).show();
			floorCountEdit.setFocusable(true);
			floorCountEdit.requestFocus();
		} else if (!StringUtils.checkNull(customPhoneEdit.getText().toString()
				.trim())
				&& customPhoneEdit.getText().toString().trim().length() < 5) {
			Toast.makeText(getApplication(), "输入的自定义电话号格式不对",
					Toast.LENGTH_SHORT).show();
			customPhoneEdit.setFocusable(true);
			customPhoneEdit.requestFocus();
		} else if (!StringUtils.checkNull(areaEdit.getText().toString().trim())
				&& Integer.parseInt(areaEdit.getText().toString().trim()) == 0) {
			Toast.makeText(getApplication(), "总面积不能为0", Toast.LENGTH_SHORT)
					.show();
			areaEdit.setFocusable(true);
			areaEdit.requestFocus();

		} else if (StringUtils.checkNull(promoTitleEdit.getText().toString()
				.trim())) {
			Toast.makeText(getApplication(), "促销标题不能为空", Toast.LENGTH_SHORT)
					.show();

			promoTitleEdit.setFocusable(true);
			promoTitleEdit.requestFocus();
		}

		else if (containsQuote(promoTitleEdit.getText().toString().trim())) {

			Toast.makeText(getApplication(), "促销标题不能含有单引号，双引号等关键字符",
					Toast.LENGTH_SHORT).show();

			promoTitleEdit.setFocusable(true);
			promoTitleEdit.requestFocus();
		}

		else {
			result = true;
		}

		return result;

	}

	/**
	 * Runs after injection and before the views exist, so it sets up only non-view state: the
	 * database helper, the wake lock, the screen size, the photo count and the rent type popup.
	 */
	@AfterInject
	void init() {
		Log.e("TAG", "AddHousePhotoActivity:" + houseTypes.length);
		isReleasing = false;
		database = new DatabaseHelper(AddHousePhotoActivity.this);
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock2 = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		photoCount = AndroidFileUtil.getAllFileNum(AddHousePhotoActivity.this,
				houseDetailId + "");
		popupWindow = new RentTypePopup(AddHousePhotoActivity.this);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// 设置弹框的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * fetchHouseCount returns at once because it runs in the background; its result reaches the
	 * title field later through setTitleLimit.
	 */
	@AfterViews
	void initViews() {
		fetchHouseCount();
		photoAdapter = new AddHousePhotoAdapter(this, houseTypes, selectedType);
		photoGrid.setAdapter(photoAdapter);
		photoAdapter.notifyDataSetChanged();
		photoGrid.setOnItemClickListener(new AddHousePhotoItemClickListener(
				AddHousePhotoActivity.this));
	}

	@FocusChange(2131362098)
	void onPromoFocusChanged(boolean gotFocus) {
		if (!gotFocus) {
			"".endsWith(promoTitleEdit.getText().toString());
		}
	}

	@FocusChange(2131362097)
	void onDescriptionFocusChanged(boolean gotFocus) {
		if (!gotFocus) {
			"".endsWith(descriptionEdit.getText().toString());
		}

	}

	/**
	 * Recomputes the unit price only when both fields pass checkMath and the area is non-zero. The
	 * total is in units of ten thousand, so it is multiplied by 10000 and divided as integers: a
	 * price of 150 and an area of 120 give 1500000 / 120 = 12500.
	 */
	@TextChange(2131362092)
	void priceEdit(TextView hello) {
		if (StringUtils.checkMath(areaEdit.getText().toString().trim())
				&& StringUtils.checkMath(priceEdit.getText().toString().trim())) {
			if (Integer.parseInt(areaEdit.getText().toString().trim()) != 0) {

				unitPriceEdit.setText(Integer.parseInt(priceEdit.getText()
						.toString().trim())
						* 10000
						/ Integer.parseInt(areaEdit.getText().toString()
								.trim()) + "");
			}
		}
	}

	/**
	 * Same integer calculation as the text-change handler, run when the bound view loses focus.
	 */
	@FocusChange(2131362091)
	void priceEdit(boolean gotFocus) {
		if (!gotFocus) {
			if (StringUtils.checkMath(areaEdit.getText().toString().trim())
					&& StringUtils.checkMath(priceEdit.getText().toString()
							.trim())
					&& Integer.parseInt(areaEdit.getText().toString().trim()) != 0) {

				unitPriceEdit.setText(Integer.parseInt(priceEdit.getText()
						.toString().trim())
						* 10000
						/ Integer.parseInt(areaEdit.getText().toString()
								.trim()) + "");
			}
		}
	}

	/**
	 * Runs off the UI thread because it calls the project API; only a positive result is stored in
	 * AppConstants.titleLength and applied, otherwise the existing hint and filters stay.
	 */
	@Background
	void fetchHouseCount() {

		int result = new ProjectApi().getTitleLength(AppConstants.sessionId,
				AppConstants.userId);

		if (result > 0) {
			AppConstants.titleLength = result;
			setTitleLimit(result);
		}
	}

	/**
	 * Replaces every existing input filter with one length filter, so a count of 60 caps the title
	 * at 60 characters and updates the hint to match.
	 */
	@UiThread
	void setTitleLimit(int count) {
		promoTitleEdit.setHint("标题(" + count + "字-显示在接收到的短信上)");
		InputFilter[] filter = { new InputFilter.LengthFilter(count) };
		promoTitleEdit.setFilters(filter);
	}

	@UiThread
	void showWarning(String value) {
		showShortToast(value);
	}

	/**
	 * Focuses the title field and wraps the offending word in double quotes inside the warning
	 * toast.
	 */
	@UiThread
	void showSensitiveWarning(String sensitive) {
		promoTitleEdit.setFocusable(true);
		promoTitleEdit.requestFocus();
		showWarning("\"" + sensitive + "\"为敏感词，请修改");
	}

	/**
	 * 返回
	 */
	@Click
	void onBackClick() {
		finish();
	}

	/**
	 * Clears both coordinates and the cached display lines so the next openMap asks the map to
	 * locate again.
	 */
	@Click
	void clearAddress() {
		latitude = 0;
		longitude = 0;
		showAddress1 = null;
		showAddress2 = null;
		addressText.setText("");
		addressLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		needLocation = true;

	}

	/**
	 * 发送
	 */
	@Click
	void onSendClick() {
		Log.e("dawn", "send click isRelease =" + isReleasing);
		if (validateInput()) {
			new Thread(new AddHousePhotoUploadRunnable(AddHousePhotoActivity.this))
					.start();
		}
	}

	/**
	 * Re-reads the row and does nothing if it is missing or a release has begun. Unparsable floor
	 * numbers stay 0 because of the empty catch blocks. On a successful update, the contacts
	 * screen opens with request code 10003, carrying the id, the command "sendHouse" and homeType
	 * as headStr. This path never sets isReleasing.
	 */
	@UiThread
	void updateAndSend() {

		String projectNameStr = projectName.getText().toString();
		String areaStr = areaEdit.getText().toString();
		String priceStr = priceEdit.getText().toString();
		String unitPrice = unitPriceEdit.getText().toString();
		String floor = floorEdit.getText().toString();
		String floorCount = floorCountEdit.getText().toString();
		String Description = descriptionEdit.getText().toString();
		String promo = promoTitleEdit.getText().toString();
		String customNumber = customPhoneEdit.getText().toString();
		int floorInt = 0;
		int floorCountInt = 0;

		houseDetailList = database.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { houseDetailId + "" });

		if (!isReleasing) {
			if (houseDetailList == null || houseDetailList.size() == 0) {
				Log.e("Log", "listhouse return;");

			} else {

				if (StringUtils.checkMath(floor)) {
					try {
						floorInt = Integer.parseInt(floor);
					} catch (Exception e) {
					}
				}
				if (StringUtils.checkMath(floorCount)) {
					try {
						floorCountInt = Integer.parseInt(floorCount);
					} catch (Exception e) {
					}
				}
				EntityHouseDetail houseDetail = new EntityHouseDetail(
						houseDetailId, projectNameStr, priceStr, areaStr,
						floorInt, floorCountInt, "", Description,
						promo, addressText.getText().toString().trim(), "",
						longitude + "", latitude + "", "normal",
						AppConstants.userName, AppConstants.userId, "3",
						System.currentTimeMillis() + "", photoCount + "", "0",
						-1, customNumber, unitPrice, 0, tabType, selectedType,
						rentType);
				long result = database.update("house_detail", houseDetail,
						"house_detail_id=?",
						new String[] { houseDetailId + "" });
				if (result != -1) {
					Log.e("Log", "send ");
					Bundle bundle = new Bundle();
					bundle.putString("command", "sendHouse");
					bundle.putString("commands", "AddHousePhotoActivity");
					bundle.putInt("house_detail_id", houseDetailId);
					bundle.putString("headStr", homeType);
					itActivity(PersonalContactsMainActivity_.class, bundle,
							10003);
				}

			}
		}

	}

	/**
	 * 发送
	 */
	@Click
	void onSubmitClick() {
		if (validateInput()) {
			new Thread(new AddHousePhotoUploadTask(AddHousePhotoActivity.this)).start();

		}
	}

	/**
	 * Sets isReleasing before checking whether the row exists, so even a missing row blocks any
	 * further call to this method or to updateAndSend. Unlike updateAndSend, the floor numbers are
	 * parsed without a try block.
	 */
	@UiThread
	void saveAndRelease() {
		String projectNameStr = projectName.getText().toString();
		String areaStr = areaEdit.getText().toString();
		String priceStr = priceEdit.getText().toString();
		String unitPrice = unitPriceEdit.getText().toString();
		String floor = floorEdit.getText().toString();
		String floorCount = floorCountEdit.getText().toString();
		String Description = descriptionEdit.getText().toString();
		String promo = promoTitleEdit.getText().toString();
		String customNumber = customPhoneEdit.getText().toString();
		int floorInt = 0;
		int floorCountInt = 0;

        Intent broadcast = new Intent();
        broadcast.setAction("com.SycService.LoginMyReceiver");

        // The network type is read before the database work; it decides between the confirmation
        // dialog and an immediate broadcast.
        boolean isWifi = HttpUtils.isWifiDataEnabled(AddHousePhotoActivity.this);

		houseDetailList = database.queryWithCondition("house_detail",
				"house_detail_id=?", new String[] { houseDetailId + "" });
		if (!isReleasing) {
			isReleasing = true;
			if (houseDetailList == null || houseDetailList.size() == 0) {
				Log.e("Log", "listhouse return;");

			} else {

				if (StringUtils.checkMath(floor)) {
					floorInt = Integer.parseInt(floor);
				}
				if (StringUtils.checkMath(floorCount)) {
					floorCountInt = Integer.parseInt(floorCount);
				}
				houseDetail = new EntityHouseDetail(houseDetailId,
						projectNameStr, priceStr, areaStr, floorInt,
						floorCountInt, "", Description, promo,
						addressText.getText().toString().trim(), "",
						longitude + "", latitude + "", "normal",
						AppConstants.userName, AppConstants.userId, "0",
						System.currentTimeMillis() + "", photoCount + "", "0",
						-1, customNumber, unitPrice, 0, tabType,
						selectedType, rentType);
				// An update result of -1 skips the broadcast and the dialog entirely, leaving the
				// screen open with isReleasing already true.
				long result = database.update("house_detail", houseDetail,
						"house_detail_id=?",
						new String[] { houseDetailId + "" });

				// Re-queried after the update so the broadcast carries the id read back from the
				// stored row.
				houseDetailList = database.queryWithCondition("house_detail",
						"house_detail_id=?", new String[] { houseDetailId + "" });
				if (result != -1) {
					broadcast.putExtra("house_detail_id",
							((EntityHouseDetail) houseDetailList.get(0))
									.getHouse_detail_id());
                    // Without Wi-Fi, a dialog that cannot be cancelled by touch or back is shown,
                    // and its three views get listeners that receive the prepared broadcast and
                    // the dialog.
                    if (!isWifi) {
                        final View view = LayoutInflater.from(AddHousePhotoActivity.this).inflate(R.layout.pai_wifi_dialog, null);
                        AlertDialog alertDialog = new AlertDialog.Builder(AddHousePhotoActivity.this).setView(view).setCancelable(false).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        ImageView finish = (ImageView) view.findViewById(R.id.pai_wifi_dialog_finish);
                        TextView now = (TextView) view.findViewById(R.id.pai_wifi_dialog_now);
                        TextView wifi = (TextView) view.findViewById(R.id.pai_wifi_dialog_wifi);

                        finish.setOnClickListener(new AddHousePhotoDismissListener(this, alertDialog));
                        now.setOnClickListener(new AddHousePhotoConfirmListener(this, isWifi, broadcast, alertDialog));
                        wifi.setOnClickListener(new AddPhotoUploadClickListener(this, isWifi, broadcast, alertDialog));
                        alertDialog.show();
                    } else {
                        // On Wi-Fi, the release command is broadcast at once, result 10002 with
                        // finsh=true is returned to the caller, and the screen closes.
                        broadcast.putExtra("command", "releaseHouse");
                        broadcast.putExtra("isWifi", true);
                        sendBroadcast(broadcast);
                        Intent intent = new Intent();
                        intent.putExtra("finsh", true);
                        setResult(10002, intent);
                        finish();
                    }
					Log.e("Log", "send ");
				}

			}
		}

	}

	/**
	 * Sends the current location state to the map screen; its answer arrives in onActivityResult
	 * under request code 20.
	 */
	@Click
	void openMap() {
		Bundle data = new Bundle();
		data.putBoolean("needLoc", needLocation);
		data.putString("showAddress1", showAddress1);
		data.putString("showAddress2", showAddress2);
		data.putString("chooseAddress", addressText.getText().toString());
		itActivity(AddMapActivity_.class, data, 20);
	}

	/**
	 * For request 20, the picked address and coordinates are applied unless the map reports
	 * back=true; an empty address blanks the field. needLocation is cleared only when both
	 * coordinates are non-zero, so a latitude of 0 keeps it true. For request 10003, a finsh=true
	 * reply is passed on as result 10002 and this screen closes, so the caller is told the flow
	 * finished.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 20:
			if (!data.getExtras().getBoolean("back")) {
				Log.e("TAG", "@OnActivityResult");
				String st = data.getExtras().getString("address");
				latitude = data.getExtras().getDouble("chooseLatitude");
				longitude = data.getExtras().getDouble("chooseLongitude");
				showAddress1 = data.getStringExtra("showAddress1");
				showAddress2 = data.getStringExtra("showAddress2");
				if (StringUtils.checkNull(st)) {
					addressText.setText("");
				} else {
					addressText.setText(st);

				}
				if (latitude != 0 && longitude != 0) {
					needLocation = false;
				}
				Log.i("TAG", "onActivityResult address:" + st);
				Log.e("TAG", "onActivityResult latitude:" + latitude + " "
						+ longitude);
			}
			break;
		case 10003:
			if (data != null) {
				if (data.getBooleanExtra("finsh", false)) {
					Intent intent = new Intent();
					intent.putExtra("finsh", true);
					setResult(10002, intent);
					finish();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Analytics session pause, paired with the onResume call below.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Analytics session resume, matching the onPause call.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

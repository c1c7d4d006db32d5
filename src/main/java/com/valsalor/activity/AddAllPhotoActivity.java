package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.adapter.AddAllPhotoAdapter;
import com.valsalor.adapter.CardsAnimationAdapter;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.fragment.Activity_Add_;
import com.valsalor.swipe.SwipeUiHelper;
import com.valsalor.wedget.swipeListView.SwipeListView;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_add_all_photo_main)
public class AddAllPhotoActivity extends BaseActivity {
	public static int screenWidth;// 屏幕宽度的像素值
	public static int screenHeight;// 屏幕高度的像素值
	@ViewById
	LinearLayout backLayout;
	@ViewById
	TextView headTitle;
	@ViewById
	SwipeListView listView;
	@Extra("house_detail_id")
	int houseDetailId =-1;
	TextView nextButton;
	View footerView;
	int roomCount;// 房间数
	int hallCount;// 大厅数
	int kitchenCount;// 厨房数
	int toiletCount;// 卫生间数
	DatabaseHelper dataHelper;
	@Bean
	protected AddAllPhotoAdapter adapter;
	String roomSummary = "";

	/**
	 * Holds one entry per home_detail row of this house. Its index matches the index in pictures.
	 */
	private List<Object> details = new ArrayList<Object>();// 房源详情信息
	/**
	 * One map per room: "currentPic" holds the picture flagged "true", or "" when the room has no
	 * pictures. "otherPic" holds a non-flagged picture.
	 */
	List<Map<String, String>> pictures = new ArrayList<Map<String, String>>();

	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;

	private void initFooter() {
		footerView = getLayoutInflater().inflate(
				R.layout.pai_add_all_photo_main_item, null);
		nextButton = (TextView) footerView.findViewById(R.id.pai_add_next);
		nextButton.setFocusable(true);
		nextButton.setOnClickListener(new AddAllPhotoNextListener(this));
		listView.addFooterView(footerView);
	}

	/**
	 * 加载房间数据及每个房间的图片，并统计各类房间的数目。该方法在onResume中会重新执行。
	 */
	private void loadData() {
		// Reads only the rooms whose parent id is houseDetailId. With the default -1, the lists
		// stay empty unless rows carry that id.
		details = dataHelper.queryWithCondition("home_detail",
				"home_detail_house_detail_id=?",
				new String[] { houseDetailId + "" });
		Log.e("Log", "list.size==" + details.size()+"id=="+houseDetailId);
		// 每个房间的图片
		List<Object> pictList = new ArrayList<Object>();
		Map<String, String> picMap = new HashMap<>();
		for (int i = 0; i < details.size(); i++) {
			EntityHomeDetail detailPic = (EntityHomeDetail) details.get(i);
			int detailId = detailPic.getHome_detail_id();
			picMap = new HashMap<>();
			pictList.clear();
			pictList = dataHelper.queryWithCondition(
					"home_picture",
					"home_picture_home_detail_id=?",
					new String[] { detailId + "" });
			if (pictList.size() > 0) {
				for (int j = 0; j < pictList.size(); j++) {
					EntityHomePicture picture = (EntityHomePicture) pictList
							.get(j);
					if ("true".equals(picture.getHome_picture_boolean())) {
						// A fresh map starts with each "true" picture. Later non-flagged pictures
						// of the same room go into this map.
						picMap = new HashMap<>();
						picMap.put("currentPic",
								picture.getHome_picture_current());
						Log.e("Log", "pic==" + picture.getHome_picture_current());
					} else {
						picMap.put("otherPic", picture.getHome_picture_current());
					}
				}
			} else {
				picMap = new HashMap<>();
				picMap.put("currentPic", "");
			}
			// Appended even when the room has no pictures, keeping pictures aligned with details.
			pictures.add(picMap);
		}
		// 加载房间信息，并计算数目
		List<Object> typeList = dataHelper.queryWithCondition("home_detail",
				"home_detail_house_detail_id=?",
				new String[] { houseDetailId + "" });
		for (int i = 0; i < typeList.size(); i++) {
			EntityHomeDetail alert = (EntityHomeDetail) typeList.get(i);
			String type = alert.getHome_detail_type();
			// 室桌面数量加1
			if ("1".equals(type)) {
				// Counters are fields and are never reset here, so each call adds to the totals
				// already held.
				roomCount++;
			}
			// 厅桌面数量加1
			if ("2".equals(type)) {
				hallCount++;
			}
			// 厨房桌面数量加1
			if ("3".equals(type)) {
				kitchenCount++;
			}
			// 卫生间桌面数量加1
			if ("4".equals(type)) {
				toiletCount++;
			}
		}
	}

	@AfterInject
	void init() {
		dataHelper = new DatabaseHelper(this);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause. The two calls must stay paired.
		wakeLock = powerManager
				.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Must run before the summary below, which reads the counters it fills.
		loadData();
		// 数据加载完成，开始解析房源信息
		roomSummary = "";
		// Zero counts are omitted. For example, 2 rooms, 1 hall, 0 kitchens and 1 toilet give
		// "2室1厅1卫".
		if (roomCount != 0) {
			String room = roomCount + "室";
			roomSummary += room;
		}
		if (hallCount != 0) {
			String hall = hallCount + "厅";
			roomSummary += hall;
		}
		if (kitchenCount != 0) {
			String kitchen = kitchenCount + "厨";
			roomSummary += kitchen;
		}
		if (toiletCount != 0) {
			String toilet = toiletCount + "卫";
			roomSummary += toilet;
		}
	}

	@AfterViews
	void initViews() {
		headTitle.setText("添加视频");
		SwipeUiHelper.getInstance().applySwipeSettings(listView,  AddAllPhotoActivity.this);
		initFooter();
		AnimationAdapter animAdapter = new CardsAnimationAdapter(adapter);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
		 listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The adapter receives the screen width in pixels measured in init.
		adapter.appendList(details, houseDetailId, pictures, dataHelper,
				screenWidth);
		adapter.notifyDataSetChanged();
	}

	@Click
	void back() {
		// Back opens Activity_Add_ instead of simply closing this screen.
		openActivity(Activity_Add_.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10002:
			// A child started with request code 10002 closes this screen as well when it returns
			// the boolean extra "finsh" set to true.
			if (data != null && data.getBooleanExtra("finsh", false)) {
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		openActivity(Activity_Add_.class);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	@Override
	public void onPause() {
		super.onPause();
		wakeLock.release();
		MobclickAgent.onPause(AddAllPhotoActivity.this);
		System.gc();
	}

	@Override
	public void onResume() {
		super.onResume();
		wakeLock.acquire();
		// New lists replace the old ones before reloading, so the adapter gets only the current
		// rows instead of duplicates.
		details = new ArrayList<Object>();
		pictures = new ArrayList<Map<String, String>>();
		loadData();
		adapter.clear();
		adapter.appendList(details, houseDetailId, pictures, dataHelper,
				screenWidth);
		adapter.notifyDataSetInvalidated();
		MobclickAgent.onResume(AddAllPhotoActivity.this);
	}

}

/*
 * Asks for a title for a house entry, shows its cover photo, and either continues to adding photos
 * or publishes the entry. initialize loads the house row and cover path from the database before
 * setupViews decodes the cover. upload and send check the title and then start background checks.
 * saveAndAddPhotos and releaseHouse write the title to the house row, and releaseHouse also sends
 * a release broadcast. Result code 10004 with a "finsh" flag passes completion back to the caller.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.HttpUtils;
import com.valsalor.utils.AboutPictureProcess;
import com.valsalor.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 快拍手册1（标题）
 */
@EActivity(R.layout.pai_snap_details)
public class Media_snap_details extends BaseActivity{
	/** 图片 */
	@ViewById ImageView snapImage;
	/** 标题 */
	@ViewById EditText titleEdit;
	/** 发布 */
	@ViewById Button sendButton;
	/** 下一步 */
	@ViewById Button uploadButton;
	/** 标题内容 */
	String title;
	@ViewById TextView recentTitle;
	/**顶部的head布局 */
	@ViewById FrameLayout headContainer;

	/** 判断是否提交 */
	public static boolean submitted;
	/** 图片的路径 */
	String picturePath;

	/**
	 * Stays -1 if the intent lacks the key, so both lookups in loadHouseDetail then use id -1.
	 */
	@Extra("house_detail_id") int houseDetailId = -1;
	/** 通过houseDetailId查询相应的房源 */
	EntityHouseDetail houseDetail;

	DatabaseHelper dbHelper;

	/**
	 * 通过houseDetailId查询houseDetail,并查找到封面的图片路径
	 */
	void loadHouseDetail(){
		// The first matching row is taken; houseDetail stays null when none exists.
		List<Object> list = dbHelper.queryWithCondition("house_detail", "house_detail_id=?", 
				new String[]{houseDetailId+""});
		if(list != null && list.size() > 0){
			houseDetail = (EntityHouseDetail)list.get(0);
		}
		List<Object> list1 = dbHelper.queryWithCondition("home_picture", "home_picture_house_detail_id=?", 
				new String[]{houseDetailId+""});
		if(list1 != null && list1.size() > 0){
			//查找封面
			for (int i = 0; i < list1.size(); i++) {
				EntityHomePicture pictruefff = (EntityHomePicture)list1.get(i);
				// The cover is the first picture row whose flag is the string "true"; picturePath
				// stays null if no row has it.
				if("true".equals(pictruefff.getHome_picture_boolean())){
					picturePath = pictruefff.getHome_picture_current();
					break;
				}
			}
		}
	}

	@AfterInject
	void initialize(){
		// submitted is static, so it is reset on each creation; send ignores taps once
		// releaseHouse sets it.
		submitted = false;
		dbHelper = new DatabaseHelper(this);
		loadHouseDetail();
	}

	@UiThread
	void showMessage(String msg){
		showShortToast(msg);
	}

	@AfterViews
	void setupViews(){
		recentTitle.setText("请输入标题");
		headContainer.setVisibility(View.VISIBLE);
		//得到选择的图片bitmap
		Bitmap bitmap = null;
		// A path that checkNull rejects leaves bitmap null, which clears the image view.
		if(!StringUtils.checkNull(picturePath)){
			bitmap = AboutPictureProcess.getBitmap(picturePath, -1, 153600);
		}
		snapImage.setImageBitmap(bitmap);
	}
	
	/** 返回 */
	@Click void goBack(){
		this.finish();
	}
	
	/**
	 * 下一步
	 */
	@Click void upload(){
		//判断是否有标题
		title = titleEdit.getText().toString();
		// Both tests reject only the empty string; a title of spaces passes.
		if(title.equals("") || title.length() == 0){
			showShortToast("请输入标题");
			return;
		}
		// The check runs off the UI thread; saveAndAddPhotos and showMessage are marked @UiThread
		// so they can be invoked from a worker like this one.
		new Thread(new SnapDetailsCheckRunnable(this)).start();
	}

	/** 
	 * 存储并且添加图片
	 * */
	@UiThread void saveAndAddPhotos(){
		// The same title fills both the promotional title and the community name.
		houseDetail.setHouse_detail_promotional_title(title);
		houseDetail.setHouse_detail_community_name(title);
		long house_id = dbHelper.update("house_detail", houseDetail, "house_detail_id=?",
				new String[]{houseDetailId+""});
		if(house_id != -1){
			Bundle bundle = new Bundle();
			bundle.putInt("house_detail_id", houseDetailId);
			bundle.putString("command", "sendHouse");
			bundle.putString("commands", "AddHousePhotoActivity");
			bundle.putString("headStr", "");
			// Request code 10005 is the one onActivityResult handles.
			itActivity(PersonalContactsMainActivity_.class, bundle, 10005);
		}
	}

	/**
	 * 发布
	 */
	@Click void send(){
		title = titleEdit.getText().toString();
		//判断是否提交
		if(!submitted){
			//判断是否有标题
			if(title.equals("") || title.length() == 0){
				showShortToast("请输入标题");
				return;
			}
			new Thread(new UploadCheckRunnable(this)).start();
		}
	}
	
	@UiThread void releaseHouse(){
		Intent LoginMyReceiver =new Intent();
		LoginMyReceiver.setAction("com.SycService.LoginMyReceiver");
		boolean isWifi = HttpUtils.isWifiDataEnabled(Media_snap_details.this);
		title = titleEdit.getText().toString();
		// Set before the update, so a failed update still blocks further send taps.
		submitted = true;
		houseDetail.setHouse_detail_promotional_title(title);
		houseDetail.setHouse_detail_community_name(title);
		long house_id = dbHelper.update("house_detail", houseDetail, "house_detail_id=?",
				new String[]{houseDetailId+""});
		LoginMyReceiver.putExtra("house_detail_id", houseDetail.getHouse_detail_id());
		// Off Wi-Fi, a dialog that can't be cancelled lets the user choose, and its listeners
		// receive the unsent broadcast intent and the dialog. On Wi-Fi the broadcast goes out at
		// once with command releaseHouse.
		if(house_id != -1){//更新成功
			if(!isWifi){//非WIFI链接
				View view = LayoutInflater.from(Media_snap_details.this).inflate(R.layout.pai_wifi_dialog, null);
				final AlertDialog dialog = new AlertDialog.Builder(Media_snap_details.this).setView(view).setCancelable(false).create();
				dialog.setCanceledOnTouchOutside(false);
				//关闭dialog
				ImageView close = (ImageView)view.findViewById(R.id.pai_wifi_dialog_finish);
				close.setOnClickListener(new DialogDismissClickListener(this, dialog));
				//立即发送
				TextView now = (TextView)view.findViewById(R.id.pai_wifi_dialog_now);
				//wifi模式
				TextView wifi = (TextView)view.findViewById(R.id.pai_wifi_dialog_wifi);
				now.setOnClickListener(new ReleaseHouseClickListener(this, isWifi, LoginMyReceiver, dialog));
				wifi.setOnClickListener(new WifiUploadClickListener(this, isWifi, LoginMyReceiver, dialog));
				dialog.show();
			}else{//WIFI链接
				LoginMyReceiver.putExtra("command", "releaseHouse");
				LoginMyReceiver.putExtra("isWifi", true);
				sendBroadcast(LoginMyReceiver);
				Intent mediasnap = new Intent();
				mediasnap.putExtra("finsh", true);
				// Result 10004 with finsh=true tells the caller to close as well.
				setResult(10004, mediasnap);
				finish();
			}
		}else{
			return;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10005:
			Log.e("TAG", "@OnActivityResult mediaSnapRequestCode 1");
			if(data != null){
				Log.e("TAG", "@OnActivityResult mediaSnapRequestCode 2");
				// When the photo screen started with 10005 returns finsh=true, the same result is
				// passed on and this screen closes, so the whole chain of screens closes.
				boolean isfinish = data.getBooleanExtra("finsh", false);
				if(isfinish){
					Log.e("TAG", "@OnActivityResult mediaSnapRequestCode 3");
					Intent mediasnap = new Intent();
					mediasnap.putExtra("finsh", true);
					setResult(10004, mediasnap);
					finish();
				}
			}
			break;
		}
	}

	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

/*
 * Lets the user pick a cover among the captured photos, then rewrites the stored pictures and
 * video for one home detail. initialize reads the shared bitmap list and the screen size before
 * setupViews builds the counter, the large preview, a highlight bar and the bottom strip in code,
 * sized mostly in units of screenHeight/14. saveAndClose removes the old picture files, rows and
 * recorded video. It then stores the new set with the entry at selectedIndex flagged as cover,
 * broadcasts a close request and finishes.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.view.MyGallery;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 图片选择
 */
@EActivity(R.layout.pai_media_photo_true_main)
public class MediaPhotoTrueActivity extends BaseActivity{
	/** 申明屏幕的宽高 */
	public static int screenWidth,screenHeight;
	/** titile布局 */
	@ViewById LinearLayout titleLayout;
	@ViewById LinearLayout backLayout;
	/** 返回的按钮 */
	@ViewById ImageView backImage;
	/** title的TextView */
	@ViewById TextView titleText;
	/** 保存的Image */
	@ViewById  ImageView finishImage;
	/** 保存的布局 */
	@ViewById LinearLayout finishLayout;
	/** 整个布局 */
	@ViewById RelativeLayout rootLayout;
	/** 点击图片个数显示 */
	TextView counterText;
	/**
	 * Large image shown above the strip; setupViews seeds it with the first bitmap.
	 */
	ImageView previewImage;
	private MyGallery gallery;
	/** 选中项的索引 */
	int selectedIndex = 0;//设置封面的位置
	Gallery.LayoutParams galleryParams;
	private DatabaseHelper dbHelper;
	/** 图片列表 */
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	/** 是否可见 */
	private boolean counterVisible = false;

	/**
	 * Path of a recorded video; null or empty sends saveAndClose down the photo-only branch.
	 */
	@Extra("record") String recordPath;
	@Extra("house_detail_id") int houseDetailId = -1;
	/**
	 * Both ids default to -1 and are replaced only when the intent carries the matching key.
	 */
	@Extra("home_detail_id") int homeDetailId = -1;

	/**
	 * Runs before setupViews, so the static screen size and the bitmaps reference are ready when
	 * the layouts and the adapter use them.
	 */
	@AfterInject
	void initialize(){
		dbHelper = new DatabaseHelper(this);
		//传递过来的bitmap列表
		bitmaps = AppConfig.bitmapList;
		DisplayMetrics dm = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(dm);   
		/** 拿到手机屏幕的宽高 */
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
	
	@AfterViews
	void setupViews(){
		titleLayout.setBackgroundColor(Color.BLACK);
		backImage.setImageResource(R.drawable.pai_title_back);
		titleText.setText("封面选择");
		titleText.setTextColor(Color.WHITE);
		finishImage.setVisibility(View.VISIBLE);
		//计数器的文本
		if(!counterVisible){
			addCounterText();
			counterText.setText("1/" + bitmaps.size());
		}
		//预览图片
		addPreviewImage();
		// Requires a non-empty bitmap list; get(0) throws on an empty one.
		previewImage.setImageBitmap(bitmaps.get(0));
		//添加一条底边条
		addBottomBar();
		gallery = new MyGallery(this);
		RelativeLayout.LayoutParams galleryLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		galleryLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The strip is one fourteenth of the screen tall, matching each adapter cell: on a
		// 1080x1920 screen the cells are 270x137.
		galleryLayoutParams.height = screenHeight / 14;
		galleryLayoutParams.width = screenWidth;
		rootLayout.addView(gallery, galleryLayoutParams);
		// Margins go onto the params object already attached to the strip: 1080/12 = 90 px on each
		// side and 137 px above the bottom, so the blue bar, 5 px lower and 10 px taller, frames
		// it by 5 px above and below.
		galleryLayoutParams.setMargins(screenWidth/12, 0, screenWidth/12, screenHeight/14);
		MediaPhotoTrueActivity$ImageAdapter adapter = new MediaPhotoTrueActivity$ImageAdapter(MediaPhotoTrueActivity.this ,MediaPhotoTrueActivity.this);//自己实现的一个Gallery adapter类
		gallery.setAdapter(adapter);
		gallery.setSelection(0);
		gallery.setOnItemClickListener(new TrueItemClickListener(this));
		gallery.setOnItemSelectedListener(new TrueItemSelectedListener(this));
	}
		

	@Click void back(){
		this.finish();
	}

	/**
	 * Old state is cleared before new rows are written: first the picture files and rows for
	 * homeDetailId, then the video file and its stored path. The result of delete2 gates every
	 * insert below, and -1 skips them all.
	 */
	@Click void saveAndClose(){
		//home_detail_id，删除home_picture中的图片，及home_detail的视频
		List<Object> list = dbHelper.queryWithCondition("home_picture", "home_picture_home_detail_id=?", 
				new String[]{homeDetailId+""});
		if(list != null && list.size() > 0){
			for (int i = 0; i < list.size(); i++) {
				EntityHomePicture home = (EntityHomePicture)list.get(i);
				File delete = new File(home.getHome_picture_current());
				if(delete.exists()){
					delete.delete();
				}
			}
		}
		//删home_picture中的图片
		long home_id = dbHelper.delete2("home_picture", "home_picture_home_detail_id=?", 
				new String[]{homeDetailId+""});
		//删home_detail中的视频
		List<Object> list2 = dbHelper.queryWithCondition("home_detail", "home_detail_id=?", new String[]{homeDetailId +""});
		if(list2 != null && list2.size() > 0){
			File delets = new File(((EntityHomeDetail)(list2.get(0))).getHome_detail_record());
			if(delets.exists()){
				delets.delete();
			}
			((EntityHomeDetail)(list2.get(0))).setHome_detail_record("");
			dbHelper.update("home_detail", list2.get(0), "home_detail_id=?", new String[]{homeDetailId +""});
		}
		

		// With a video, only the cover row is kept and the other captured image files are deleted;
		// without one, every path is stored with a "true" or "false" cover flag.
		if(recordPath != null && !"".equals(recordPath)){
			//保存home_picture
			for(int i=0; i<AppConfig.imagePaths.size(); i++){
				if(home_id != -1){
					if(i == selectedIndex){
						// selectedIndex indexes AppConfig.imagePaths, so that list must line up by
						// position with the bitmaps shown in the strip.
						EntityHomePicture homePicture = new EntityHomePicture(AppConfig.imagePaths.get(selectedIndex), "true", homeDetailId, houseDetailId, 0, 0, "");
						dbHelper.insert("home_picture", homePicture);
					}else{
						File file = new File(AppConfig.imagePaths.get(i));
						if(file.exists()){
							file.delete();
						}
					}
				}
			}
			//录制的视频
			List<Object> list1 = dbHelper.queryWithCondition("home_detail", "home_detail_id=?", new String[]{homeDetailId+""});
			if(list1.size() > 0){
				((EntityHomeDetail)(list1.get(0))).setHome_detail_record(recordPath);
				dbHelper.update("home_detail", list1.get(0), "home_detail_id=?", new String[]{homeDetailId+""});
			}
			
			//查找当前选择图片是否有视频
			dbHelper.queryWithCondition("home_picture", "home_picture_home_detail_id=?", new String[]{homeDetailId+""});
			try {
				long length = AndroidFileUtil.getFileSize(new File(recordPath));
				// 10*1024*1024 is 10 MiB; integer division truncates the shown size, so 15,000,000
				// bytes shows as 14 MB.
				if(length > 10*1024*1024){//大于10M
					showShortToast("视频大小为"+(length/(1024*1024))+"MB,上传时请注意手机流量");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			for(int i=0; i<AppConfig.imagePaths.size(); i++){
				if(home_id != -1){
					if(i == selectedIndex){
						EntityHomePicture homePicture = new EntityHomePicture(AppConfig.imagePaths.get(selectedIndex), "true", homeDetailId, houseDetailId, 0, 0, "");
						dbHelper.insert("home_picture", homePicture);
					}else{
						EntityHomePicture homePicture = new EntityHomePicture(AppConfig.imagePaths.get(i), "false", homeDetailId, houseDetailId, 0, 0, "");
						dbHelper.insert("home_picture", homePicture);
					}
				}
			}
		}
		// Broadcasts a close request to whatever receiver listens on this action, then finishes.
		Intent intent = new Intent("com.yipai.activity.MediaMainActivity.MyReceiver");
		intent.putExtra("close", "close");
		sendBroadcast(intent);
		this.finish();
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
		
	/**
	 * Places a blue bar behind the centered strip cell. On 1080x1920 the width is 1080/6+10 = 190,
	 * the height 137+10 = 147, the left margin 540-95 = 445 and the bottom margin 137-5 = 132.
	 */
	private void addBottomBar() {
		TextView bar = new TextView(this);
		RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		barParams.height = screenHeight / 14 + 10;
		barParams.width = (screenWidth / 6 + 10);
		rootLayout.addView(bar, barParams);
		bar.setBackgroundColor(Color.parseColor("#2ab2df"));
		barParams.setMargins(screenWidth/2-(screenWidth / 6 + 10)/2, 0, 0,
				screenHeight / 14 - 5);
	}
	
	/**
	 * The counter sits one strip height (1920/14 = 137 px) below the top, centered across the full
	 * width.
	 */
	private void addCounterText() {
		counterText = new TextView(this);
		RelativeLayout.LayoutParams tv1Layout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tv1Layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv1Layout.height = screenHeight / 14;
		tv1Layout.width = screenWidth;
		tv1Layout.setMargins(0, screenHeight / 14, 0, 0);
		rootLayout.addView(counterText, tv1Layout);
		counterText.setTextColor(Color.WHITE);
		counterText.setTextSize(24);
		counterText.setGravity(Gravity.CENTER_HORIZONTAL);
	}


	private void addPreviewImage(){
		previewImage = new ImageView(this);
		RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		previewImage.setScaleType(ScaleType.FIT_XY);
		// screenHeight/14 is truncated before multiplying: on 1920 px the preview is 137*6 = 822
		// px tall and sits 384 px (one fifth) from the top.
		imageLayout.height = screenHeight / 14 * 6;
		imageLayout.width = screenWidth;
		imageLayout.setMargins(0, screenHeight / 5, 0, 0);
		rootLayout.addView(previewImage, imageLayout);
	}
}

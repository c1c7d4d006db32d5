package com.valsalor.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valsalor.http.AppConfig;
import com.yipai.realestate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 查看已拍摄的照片，选中一张后可删除
 */
@EActivity(R.layout.pai_media_photo_show_main)
public class MediaPhotoShowActivity extends BaseActivity {
	/**
	 * Static and public; overwritten with the display width in pixels on every creation.
	 */
	public static int screenWidth;
	@ViewById LinearLayout backLayout;
	@ViewById GridView photoGrid;
	/** 删除按钮，选中照片后显示 */
	@ViewById ImageView deleteImage;
	/** 拍摄的照片，与AppConfig.imagePaths按下标对应 */
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/** 选中照片的下标，-1为未选中 */
	int selectedIndex = -1;
	BaseAdapter photoAdapter;

	@AfterInject
	void initialize() {
		// This is the same list object as AppConfig.bitmapList, so removals here change it too.
		bitmaps = AppConfig.bitmapList;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	@AfterViews
	void setupViews() {
		deleteImage.setVisibility(View.GONE);
		photoAdapter = new PhotoGridAdapter(this);
		photoGrid.setAdapter(photoAdapter);
	}

	@Click void back() {
		finish();
	}

	/** 删除选中的照片及其文件 */
	@Click void onDeleteClick() {
		// Both lists lose the same index so they stay aligned; this needs selectedIndex to be zero
		// or more.
		bitmaps.remove(selectedIndex);
		new File(AppConfig.imagePaths.remove(selectedIndex)).delete();
		selectedIndex = -1;
		deleteImage.setVisibility(View.GONE);
		photoAdapter.notifyDataSetChanged();
	}
}

package com.valsalor.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.yipai.realestate.R;

/**
 * UIL的图片显示参数
 */
public class Options {

	/**
	 * 房屋图片
	 */
	public static DisplayImageOptions getCustomOptions() {
		return build(0);
	}

	/**
	 * 对方头像
	 */
	public static DisplayImageOptions getOtherOptions() {
		return build(R.drawable.nan);
	}

	/**
	 * 本人头像
	 */
	public static DisplayImageOptions getmyOptions() {
		return build(R.drawable.nan);
	}

	/**
	 * 个人中心头像
	 */
	public static DisplayImageOptions getpernalOptions() {
		return build(R.drawable.nan);
	}

	/**
	 * A stand-in image of 0 leaves the view empty while loading and on failure.
	 */
	private static DisplayImageOptions build(int stubImage) {
		return new DisplayImageOptions.Builder().showImageOnLoading(stubImage)
				.showImageForEmptyUri(stubImage).showImageOnFail(stubImage)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}

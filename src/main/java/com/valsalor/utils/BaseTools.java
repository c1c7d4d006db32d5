package com.valsalor.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseTools {

	/**
	 * 毫秒时间转为"yyyy-MM-dd HH:mm"
	 */
	public static String getDateToString(long time) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// uses the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/**
	 * 屏幕宽度(像素)
	 */
	public static int getWindowsWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
}

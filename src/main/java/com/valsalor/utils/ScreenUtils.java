/*
 * Converts dp values to pixels using the device's screen density.
 */
package com.valsalor.utils;

import android.content.Context;

/**
 * 主要封装了有关屏幕分辩率的方法，包括dip和像素的转化等等
 */
public class ScreenUtils {

	/**
	 * dip转像素
	 * 
	 * @param context
	 * @param dipValue
	 * @return
	 */
	public static int convertDpToPixel(Context context, float dipValue) {
		final float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		// This is float division against the 160 dpi baseline: at 480 dpi, 10 dp gives 30 px, and
		// the cast truncates fractions, so 2.9 becomes 2.
		float result = dipValue * (densityDpi / 160);
		return (int) result;
	}

}

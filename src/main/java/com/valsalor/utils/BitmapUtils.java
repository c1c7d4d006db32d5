package com.valsalor.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

	/**
	 * 顺时针旋转90度,拍摄界面的按钮和缩略图随横持的手机显示
	 */
	public static Bitmap changeBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		// This returns a new bitmap with width and height swapped. For example, a 400x300 source
		// gives 300x400.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}

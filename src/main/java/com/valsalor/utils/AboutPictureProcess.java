package com.valsalor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按像素上限缩小读取本地图片
 */
public class AboutPictureProcess {

	/**
	 * Decodes the file at path, halving its size while it has more than maxNumOfPixels pixels
	 * and the short side stays at least minSideLength. -1 means no limit. Returns null when the
	 * file cannot be read.
	 */
	public static Bitmap getBitmap(String path, int minSideLength, int maxNumOfPixels) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int width = options.outWidth;
		int height = options.outHeight;
		if (width <= 0 || height <= 0) {
			return null;
		}
		int sampleSize = 1;
		if (maxNumOfPixels != -1) {
			// Example: 4000x3000 with a limit of 1,000,000 pixels. Sample 2 gives 3,000,000 and
			// sample 4 gives 750,000, so 4 is used. The long cast keeps the product from
			// overflowing int.
			while ((long) (width / sampleSize) * (height / sampleSize) > maxNumOfPixels
					&& (minSideLength == -1 || Math.min(width, height) / (sampleSize * 2) >= minSideLength)) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}

package com.valsalor.utils.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 从Uri读取图片
 */
public class GraphicsBitmapUtils {

	/**
	 * 读取失败时返回null
	 */
	public static Bitmap getBitmapFromUri(Uri uri, Activity activity) {
		try {
			// This decodes the full-size image. Any Exception, such as a missing file or a denied
			// permission, gives null.
			return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

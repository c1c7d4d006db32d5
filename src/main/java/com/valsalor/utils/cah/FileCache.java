package com.valsalor.utils.cah;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像图片的本地缓存:拍照的存放位置和裁剪后待上传的图片
 */
public class FileCache {
	private static FileCache instance;
	private File cacheDir;

	private FileCache(Activity activity) {
		// The external cache is null when storage is unavailable, so the internal cache is used
		// instead.
		cacheDir = activity.getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir = activity.getCacheDir();
		}
		cacheDir.mkdirs();
	}

	/**
	 * The first activity passed decides the directory, and later arguments are ignored. The
	 * no-argument getInstance returns null until this has run once.
	 */
	public static FileCache getInstance(Activity activity) {
		if (instance == null) {
			instance = new FileCache(activity);
		}
		return instance;
	}

	public static FileCache getInstance() {
		return instance;
	}

	/**
	 * 新建一个图片文件的Uri(拍照存放位置)
	 */
	public Uri createImagePathUri() {
		// Only the Uri is built and no file is created. Two calls in the same millisecond give the
		// same name.
		return Uri.fromFile(new File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg"));
	}

	/**
	 * 以JPEG存入缓存目录,返回文件路径;失败时返回null
	 */
	public String addBitmapToSdCard(Bitmap bitmap) {
		File file = new File(cacheDir, "avatar_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Quality 100 gives the largest JPEG output.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}

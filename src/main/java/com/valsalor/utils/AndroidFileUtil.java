package com.valsalor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件工具:SD卡、目录、房屋文件的大小与完整性
 */
public class AndroidFileUtil {

	/**
	 * SD卡是否可用
	 */
	public static boolean ExistSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 创建当前用户的文件目录
	 */
	public static void creatFile(Context context) throws FailCreateFileException {
		// Directories are created in this order, and the first one that fails stops the rest.
		String[] dirs = { AppConfig.rootDir, AppConfig.recordDir, AppConfig.subRecordDir, AppConfig.pictureDir,
				AppConfig.photoDir, AppConfig.backgroundDir, AppConfig.exampleRecordDir };
		for (String dir : dirs) {
			File file = new File(dir);
			// mkdirs returns false when the directory already exists, so isDirectory tells that
			// case apart from a real failure.
			if (!file.mkdirs() && !file.isDirectory()) {
				throw new FailCreateFileException();
			}
		}
	}

	/**
	 * 房屋的视频和图片是否都在本地
	 */
	public static boolean getAllFileComplete(Context context, String houseDetailId) {
		// A house with no recorded files counts as complete.
		for (String path : getHouseFiles(context, houseDetailId)) {
			if (!new File(path).exists()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 房屋的视频和图片的总字节数
	 */
	public static long getAllFileNum(Context context, String houseDetailId) {
		long total = 0;
		for (String path : getHouseFiles(context, houseDetailId)) {
			// A missing file adds 0, since File.length returns 0 for it.
			total += new File(path).length();
		}
		return total;
	}

	/**
	 * 快速发布的图片和视频(路径为空时不计)的总字节数
	 */
	public static long getFastFileNum(List<String> imagePaths, String videoPath) {
		long total = 0;
		// A null image list counts as no images.
		if (imagePaths != null) {
			for (String path : imagePaths) {
				total += new File(path).length();
			}
		}
		if (!StringUtils.checkNull(videoPath)) {
			total += new File(videoPath).length();
		}
		return total;
	}

	public static long getFileSize(File file) {
		return file.length();
	}

	/**
	 * 扩展名(不含点),没有时返回""
	 */
	public static String getExtensionName(String fileName) {
		if (fileName == null) {
			return "";
		}
		int dot = fileName.lastIndexOf('.');
		// For example, "a.jpg" gives "jpg", while "a." and "a" give "".
		return dot > -1 && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : "";
	}

	/**
	 * 下载图片的输入流
	 */
	public static InputStream getImageStream(String path) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		// Any status other than 200 becomes an IOException; the caller owns the returned stream
		// and must close it.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode() + " " + path);
		}
		return conn.getInputStream();
	}

	/**
	 * 以JPEG保存到path目录下的fileName
	 */
	public static void saveFile(String path, Bitmap bitmap, String fileName) throws IOException {
		File dir = new File(path);
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, fileName));
		try {
			// Quality 100 is the highest JPEG setting; the stream is closed even when compress
			// throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	// The room videos and pictures recorded for one house in the local database.
	private static List<String> getHouseFiles(Context context, String houseDetailId) {
		DatabaseHelper db = DatabaseHelper.getInstance(context);
		List<String> paths = new ArrayList<String>();
		// Each row is cast to EntityHomeDetail, so this table's query must return that type.
		for (Object item : db.queryWithCondition("home_detail", "home_detail_house_detail_id=?",
				new String[] { houseDetailId })) {
			String record = ((EntityHomeDetail) item).getHome_detail_record();
			// Empty paths are skipped, so they neither fail the completeness check nor add to the
			// size.
			if (!StringUtils.checkNull(record)) {
				paths.add(record);
			}
		}
		for (Object item : db.queryWithCondition("home_picture", "home_picture_house_detail_id=?",
				new String[] { houseDetailId })) {
			String current = ((EntityHomePicture) item).getHome_picture_current();
			if (!StringUtils.checkNull(current)) {
				paths.add(current);
			}
		}
		return paths;
	}
}

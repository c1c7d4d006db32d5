/*
 * Process-wide mutable settings kept in static fields: media size values, picture and record
 * limits, shared lists of selected bitmaps, image paths and indexes, and per-user storage folders
 * under the external storage root. Each folder path is built once, when the class is first
 * initialized, from AppConstants.userName, so a later change to that name does not change these
 * strings.
 */
package com.valsalor.http;

import android.graphics.Bitmap;
import android.os.Environment;

import com.valsalor.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class AppConfig
{

	public static String repeatLogin = "repeat_login";
	public static int videoTargetWidth = 480;
	public static int screenHeight = 1228;
	/**
	 * Static lists live for the whole process, so whatever one screen adds stays visible to every
	 * other until it is removed.
	 */
	public static List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	public static List<String> imagePaths = new ArrayList<String>();
	public static List<Integer> selectedIndexes = new ArrayList<Integer>();

	public static int maxPictures = 3;
	public static int maxRecords = 5;

	public static Boolean repeatLoginEnabled = true;
	public static String sdCardPath = Environment.getExternalStorageDirectory().getPath();
	// 录音存放目录
	public static String recordDir = sdCardPath + "/pai/" + AppConstants.userName + "_record/";
	public static String pictureDir = sdCardPath + "/pai/" + AppConstants.userName + "_picture/";

	public static String photoDir = sdCardPath + "/pai/" + AppConstants.userName + "_photo/";
	public static String subRecordDir = sdCardPath + "/pai/" + AppConstants.userName + "_record/son/";
	public static String backgroundDir = sdCardPath + "/pai/" + AppConstants.userName + "_background/";
	public static String exampleRecordDir = sdCardPath + "/pai/" + AppConstants.userName + "_example_record/";
	// 相对于sd卡的路径
	public static String pictureRelativeDir = "pai/" + AppConstants.userName + "_picture/";
	public static String rootDir = sdCardPath + "/pai/";

	public static String photoFileName = "photo.jpg";
	public static String subDirName = "1507/";

}

package com.valsalor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Message;

import com.valsalor.http.AppConfig;

/**
 * Turns a taken JPEG into a bitmap rotated for the current orientation code, adds it and its path
 * to the AppConfig lists, saves it, and then signals the UI handler with 11111.
 */
class MediaPictureCallback implements android.hardware.Camera.PictureCallback {

	final Activity_Media activity;

	MediaPictureCallback(Activity_Media media) {
		this.activity = media;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {

		// Preview is stopped before decoding so the frame is processed while the camera is idle.
		camera.stopPreview();// 关闭预览 处理数据

		Bitmap tempp = null;
		// Only these four orientation codes produce a bitmap; any other value leaves tempp null,
		// and null is then added to the list and passed to saveImage.
		if (activity.orientation == 11123) {
			// 11123 keeps the decoded frame as it is; the other three codes turn it by 180, 90 or
			// 270 degrees.
			tempp = BitmapFactory.decodeByteArray(data, 0, data.length);
		} else if (activity.orientation == 11124) {
			tempp = Activity_Media.rotateBitmap(180,
					BitmapFactory.decodeByteArray(data, 0, data.length));
		} else if (activity.orientation == 11121) {
			tempp = Activity_Media.rotateBitmap(90,
					BitmapFactory.decodeByteArray(data, 0, data.length));
		} else if (activity.orientation == 11122) {
			tempp = Activity_Media.rotateBitmap(
					270,
					BitmapFactory.decodeByteArray(data, 0,
							data.length));
		}

		AppConfig.bitmapList.add(tempp); // 保存图片到list

		// The capture time in milliseconds is used as the file name, so two shots in the same
		// millisecond would share a name.
		long timeTaken = System.currentTimeMillis();
		String fileName = timeTaken + ".jpg";

		// 保存图片到媒体库
		activity.saveImage(activity.getContentResolver(), fileName, timeTaken,
				AppConfig.pictureDir, fileName, tempp, data);

		// The path is recorded in the same order as bitmapList so both lists line up by index.
		AppConfig.imagePaths.add(AppConfig.pictureDir + fileName);

		Message message = new Message();
		// Delayed by 500 ms before the UI handler is told the picture is ready.
		message.what = 11111;
		(activity.uiHandler).sendMessageDelayed(message, 500);
	}
}

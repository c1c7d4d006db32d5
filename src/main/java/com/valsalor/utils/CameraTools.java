package com.valsalor.utils;

import android.hardware.Camera;

public class CameraTools {

	/**
	 * 打开后置摄像头,不可用时返回null
	 */
	public static Camera getCameraInstance() {
		try {
			// This throws when the camera is busy or absent, so callers must handle a null result.
			return Camera.open();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

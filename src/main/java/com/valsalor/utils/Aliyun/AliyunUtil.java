package com.valsalor.utils.Aliyun;

import android.app.Activity;

import com.alibaba.sdk.android.oss.c;

/**
 * 阿里云OSS初始化:房子的照片和视频上传到bucketName下(见GetAndUploadFile)
 */
public class AliyunUtil {

	/**
	 * This is public and static, so reassigning it changes the bucket for every later upload.
	 */
	public static String bucketName = "files";

	private Activity activity;

	public AliyunUtil(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Gets the shared OSS service ready before the first upload. The OSS client here (stubs/com/alibaba)
	 * takes no keys or endpoint: it puts each object at http://files.house-share.example/<key>.
	 */
	public void initAliyun() {
		c.a();
	}
}

// Stand-in for the Aliyun OSS Android SDK 1.x OSSData (obfuscated name; not served by any registry): bytes to upload.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.b_2;

public class g {
	private final String objectKey;
	private final b_2 service;
	private byte[] data;
	private String contentType;

	public g(String objectKey, b_2 service) {
		this.objectKey = objectKey;
		this.service = service;
	}

	/** setData */
	public void a(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}

	/** uploadInBackground */
	public i b(com.alibaba.sdk.android.oss.a.h callback) {
		return i.start(service, objectKey, data, null, contentType, callback);
	}
}

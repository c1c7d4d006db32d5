// Stand-in for the Aliyun OSS Android SDK 1.x OSSFile (obfuscated name; not served by any registry): a file to upload.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.b_2;

import java.io.File;
import java.io.FileNotFoundException;

public class h {
	private final String objectKey;
	private final b_2 service;
	private File file;
	private String contentType;

	public h(String objectKey, b_2 service) {
		this.objectKey = objectKey;
		this.service = service;
	}

	/** setUploadFilePath */
	public void a(String path, String contentType) throws FileNotFoundException {
		File file = new File(path);
		if (!file.isFile())
			throw new FileNotFoundException(path);
		this.file = file;
		this.contentType = contentType;
	}

	/** uploadInBackground */
	public i b(com.alibaba.sdk.android.oss.a.h callback) {
		return i.start(service, objectKey, null, file, contentType, callback);
	}
}

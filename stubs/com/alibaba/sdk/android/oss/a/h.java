// Stand-in for the Aliyun OSS Android SDK 1.x SaveCallback (obfuscated name; not served by any registry).
package com.alibaba.sdk.android.oss.a;

import com.alibaba.sdk.android.oss.model.OSSException;

public interface h {
	void onSuccess(String objectKey);

	void onFailure(String objectKey, OSSException exception);

	void onProgress(String objectKey, int byteCount, int totalSize);
}

// Stand-in for the Aliyun OSS Android SDK 1.x OSSService (obfuscated name; not served by any registry): hands
// out the objects to upload. Objects are sent to http://files.house-share.example/<objectKey> (see storage.i).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.storage.f;
import com.alibaba.sdk.android.oss.storage.g;
import com.alibaba.sdk.android.oss.storage.h;

public class b_2 {
	/** Server time minus device time, in milliseconds. */
	private volatile long clockOffset;

	b_2() {
	}

	/** setCustomStandardTimeWithEpochSec: the server's clock, used for the requests' Date header. */
	public void a(long epochSeconds) {
		clockOffset = epochSeconds * 1000 - System.currentTimeMillis();
	}

	/** getOssBucket */
	public f a(String bucketName) {
		return new f(bucketName);
	}

	/** getOssFile */
	public h a(f bucket, String objectKey) {
		return new h(objectKey, this);
	}

	/** getOssData */
	public g b(f bucket, String objectKey) {
		return new g(objectKey, this);
	}

	public long now() {
		return System.currentTimeMillis() + clockOffset;
	}
}

// Stand-in for the Aliyun OSS Android SDK 1.x OSSBucket (obfuscated name; not served by any registry).
package com.alibaba.sdk.android.oss.storage;

public class f {
	final String name;

	public f(String name) {
		this.name = name;
	}
}

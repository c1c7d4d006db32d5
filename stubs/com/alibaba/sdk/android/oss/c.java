// Stand-in for the Aliyun OSS Android SDK 1.x OSSServiceProvider (obfuscated name; not served by any registry).
package com.alibaba.sdk.android.oss;

public class c {
	private static final b_2 service = new b_2();

	/** getService */
	public static b_2 a() {
		return service;
	}
}

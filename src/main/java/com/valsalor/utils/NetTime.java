package com.valsalor.utils;

/**
 * 网络时间:给OSS上传校准时钟用
 */
public class NetTime {

	/**
	 * There is no time server to ask here, so the answer is the device clock, in milliseconds; 0 would
	 * mean unknown.
	 */
	public static long getNetTime() {
		return System.currentTimeMillis();
	}
}

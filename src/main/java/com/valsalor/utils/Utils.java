package com.valsalor.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class Utils {

	/**
	 * 11位数字
	 */
	public static boolean checkPhoneNum(String phone) {
		// The whole string must match, so spaces, a "+86" prefix or 12 digits all fail.
		return phone != null && Pattern.matches("\\d{11}", phone);
	}

	/**
	 * 1开头、第二位为3-9的11位手机号
	 */
	public static boolean checkPhoneNumStrict(String phone) {
		return phone != null && Pattern.matches("1[3-9]\\d{9}", phone);
	}
}

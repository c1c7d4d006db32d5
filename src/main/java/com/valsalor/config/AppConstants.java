package com.valsalor.config;

/**
 * app的全局静态字段
 *
 */
public class AppConstants {
	/**
	 * Process-wide mutable state shared by every screen. Values live only as long as the process
	 * and start again from these initial values after a restart.
	 */
	public static String firstText = "";
	public static String secondText;
	public static String thirdText = "";
	public static String fourthText = "";
	public static String fifthText = "";
	public static String sixthText = "";
	public static String seventhText = "";
	public static String eighthText = "";
	public static String registerKey;// 注册时的key
	public static String resetPasswordKey;// 重置密码或修改时的key
	public static String loginPassword;// 登录密码
	public static int userIdentity;// 用户选择的身份
	public static String verifyCodeKey;// 发送验证码时得到的key
	public static String ninthText;
	public static String tenthText;
	public static int goodsNumber;// 购买商品的编号
	public static String sessionInfo;// 会话信息
	public static String phoneNumber;// 电话号码
	public static String refererPhone;// 推荐人的手机号
	public static int firstNumber = 0;
	public static int secondNumber = 0;
	public static int thirdNumber = 0;
	/**
	 * Unlike the other counters, this one starts at 1 rather than 0.
	 */
	public static int fourthNumber = 1;
	public static String eleventhText = "";
	/**
	 * Starts at 14. Code reading it should not assume a zero default.
	 */
	public static int fifthNumber = 14;
}

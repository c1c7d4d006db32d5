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

	// 登录用户与会话
	public static String currentUsername;// 本地数据库按此用户分开
	public static String username;
	public static String userName;
	public static String userPhone;
	public static String userId;
	public static String password;
	public static String userPassword;
	public static String sessionId;
	public static String token;
	public static String loginInfo;
	public static String name;
	public static String avatarUrl;
	public static int smsTemplateId;
	// 拍币
	public static int paibi;
	public static int doPaibi;
	public static int buyPrice;
	public static int paiBiBalance;
	public static int giftablePaiBi;
	public static int constantV;
	// 标题
	public static int titleLength;
	// CommandReceiver 交给 SycService 的参数
	public static String chatPhone;
	public static String chatInfo;
	public static String sendMsgPhone;
	public static String sendMsgInfo;
	public static String giftUserId;
	public static String giftPaibi;
	public static String requestUserId;
	public static String requestPaibi;
	public static int giftConfirmId;
	public static String giftConfirmPhone;
	public static int requestConfirmId;
	public static String requestConfirmPhone;
	public static String feedbackContent;
	public static String detailMessageId;
	public static String detailProjectId;
	public static String deleteProjectId;
	// 默认值
	public static String defaultContactName;
	public static String defaultContactPhone;
}

// Stand-in for the WeChat Open SDK's IWXAPI (old obfuscated name; WeChat pay is billing, not rebuilt). It
// answers unpaid: WeChat is not installed and no request is sent, unless a test calls setAnswers. The last pay
// request is kept in lastRequest for tests.
package com.tencent.a.b.g;

public class a_2 {
	private static boolean installed, sendAccepted;
	public static com.tencent.a.b.f.a_2 lastRequest;
	private String appId;

	a_2(String appId) {
		this.appId = appId;
	}

	/** For tests only: what isWXAppInstalled and sendReq answer from now on. */
	public static void setAnswers(boolean wxAppInstalled, boolean sendReqAccepted) {
		installed = wxAppInstalled;
		sendAccepted = sendReqAccepted;
	}

	/** registerApp */
	public boolean a(String appId) {
		this.appId = appId;
		return installed;
	}

	/** isWXAppInstalled */
	public boolean a() {
		return installed;
	}

	/** sendReq */
	public boolean a(com.tencent.a.b.f.a_2 request) {
		lastRequest = request;
		return installed && sendAccepted;
	}
}

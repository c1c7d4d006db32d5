// Stand-in for the WeChat Open SDK's WXAPIFactory (old obfuscated name; WeChat pay is billing, not rebuilt).
package com.tencent.a.b.g;

import android.content.Context;

public class c_2 {
	/** createWXAPI */
	public static a_2 a(Context context, String appId) {
		return new a_2(appId);
	}
}

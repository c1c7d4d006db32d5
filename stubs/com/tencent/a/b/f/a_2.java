// Stand-in for the WeChat Open SDK's pay request (old obfuscated name; not served under this name by any
// registry): c appId, d partnerId, e prepayId, f nonceStr, g timeStamp, h packageValue, i sign.
package com.tencent.a.b.f;

public class a_2 {
	public String c, d, e, f, g, h, i;
}

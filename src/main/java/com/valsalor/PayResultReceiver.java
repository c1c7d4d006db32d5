package com.valsalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信支付结束的广播(MyApplication.wxpay_filter):关闭支付页面
 */
class PayResultReceiver extends BroadcastReceiver {
	final PayActivity activity;

	PayResultReceiver(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Ignores the intent's content: any broadcast this receiver gets closes the payment page.
		activity.finish();
	}
}

package com.valsalor;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由充值页面的订单填写预支付信息,然后生成并发送微信支付请求。
 * 微信的统一下单属于支付服务,这里不重建:订单号(relation_id)即作预支付号。
 */
class PrepayTask extends AsyncTask<Void, Void, JSONObject> {
	final PayActivity activity;

	PrepayTask(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		JSONObject prepay = new JSONObject();
		// On JSONException the partly filled object is still returned and used.
		try {
			prepay.put("prepay_id", activity.relationId);
			prepay.put("noncestr", activity.createNonceStr());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prepay;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// Runs on the UI thread; the result is stored first, then the request is built and sent.
		activity.prepayJson = result;
		activity.buildPayRequest();
		activity.sendPayRequest();
	}
}

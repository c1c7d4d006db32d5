package com.valsalor.http.service;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * 分享房子的聊天消息发送结果
 */
class ShareCallback implements EMCallBack {

	final SycService service;

	ShareCallback(SycService service) {
		this.service = service;
	}

	@Override
	public void onSuccess() {
		Log.i(service.tag, "分享消息发送成功");
	}

	@Override
	public void onError(int code, String message) {
		Log.e(service.tag, "分享消息发送失败:" + code + " " + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}

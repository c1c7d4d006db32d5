package com.valsalor.http.service;

import android.os.Message;
import android.util.Log;

import com.valsalor.http.HttpPoster;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

 class SubmitUrlRunnable implements Runnable {
	 
	final SycService service;
	
	private final Map params;
	
	private final int msgId;
	
	SubmitUrlRunnable(SycService service,Map params,int msgId){
		this.service = service;
		this.params = params;
		this.msgId = msgId;
	}

	@Override
	public void run() {
		String url = "http://203.0.113.10/RealEstate/index.php?m=project&a=add_aliyun";
		Map<String, String> map = HttpPoster.post(url, params, null);
		String result = map.get("result");
		Message msg = new Message();
		// Only result "0" with code "200" posts message 0 carrying msgId. Every other outcome, bad
		// JSON included, marks the upload failed instead.
		if ("0".equals(result)) {
			String info = map.get("info");
			try {
				JSONObject json = new JSONObject(info);
				// getString throws JSONException when code is missing, which the catch treats as
				// bad data.
				String code = json.getString("code");
				if (code.equals("200")) {
					msg.what = 0;
					msg.obj = msgId;
					service.handler.sendMessage(msg);
				} else {	
					Log.e("dawn",service.tag+"返回数据不是200！！！");
					service.markHouseUploadFailed(msgId);
				}
			} catch (JSONException e) {
				Log.e("dawn",service.tag+"返回数据有误！！！");
				service.markHouseUploadFailed(msgId);
				e.printStackTrace();
			}
		} else {
			Log.e("dawn",service.tag+ "访问网络失败！！！");
			service.markHouseUploadFailed(msgId);
		}
		
	}
	 
 }

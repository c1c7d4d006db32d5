/*
 * Handles the broadcast that Activity_Media registers for itself. A "close" extra finishes the
 * activity. Otherwise a successful result carries a JSON keyword list, and that list screens the
 * entered name before the upload runs.
 */
package com.valsalor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsalor.utils.StringUtils;

import org.json.JSONArray;

public class Activity_Media$MyReceiver extends BroadcastReceiver {
	final Activity_Media activity;

	public Activity_Media$MyReceiver(Activity_Media media) {
	    super();
		this.activity = media;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String closeStr = intent.getStringExtra("close");
		if (closeStr != null && "close".equals(closeStr)) {
			this.activity.finish();
		} else {
			boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
			if (isSuccess) {
				String data = intent.getStringExtra("data");// result data
				String name = intent.getStringExtra("name");
				Log.e("MediaMainActivity", "data=" + data);
	
				try {
					JSONArray array = StringUtils.getJsonArray(data);
					int i = 0;
					for (; i < array.length(); ++i) {
						// This is a substring match, so a keyword anywhere inside name blocks
						// sending: keyword "ab" stops "xaby". A null name throws and lands in the
						// catch, so nothing is uploaded.
						if (name.indexOf(StringUtils.getJson(array.getString(i)).getString("keyword")) != -1) {
							this.activity.showShortToast("您输入的火爆可能涉及到广告词，不能正常发送！");
							return;
						}
					}
					Activity_Media.callUploadHouseDetail(this.activity, name);
					this.activity.inputDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				this.activity.showShortToast("无法获取网络关键字");
			}
		}
	}
}

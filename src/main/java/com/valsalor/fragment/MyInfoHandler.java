/*
 * Handler that applies server replies to Activity_My by message code. Code 30 carries a balance
 * reply, code 20 an avatar upload reply, and code 21 an avatar failure. Replies are parsed from
 * msg.obj as JSON. Successful values are stored in AppConstants and shown on the activity's views,
 * and parse errors are only printed.
 */
package com.valsalor.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsalor.config.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

class MyInfoHandler extends Handler {
	final Activity_My activity;

	MyInfoHandler(Activity_My activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 30:
			String json2 = (String) msg.obj;
			try {
				JSONObject js = new JSONObject(json2);
				if (200 == js.getInt("code")) {
					// On code 200 the balance is read as an int from the message field; for
					// example, {"code":200,"message":45} shows 45 and makes both labels visible.
					AppConstants.paiBiBalance = js.getInt("message");
					activity.msgText.setText(AppConstants.paiBiBalance + "");
					activity.residueText.setVisibility(View.VISIBLE);
					activity.paiText.setVisibility(View.VISIBLE);
				} else if (600 == js.getInt("code")) {
					System.out.println("fragment_my_600");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 20:
			String json = (String) msg.obj;
			try {
				JSONObject jsObj = new JSONObject(json);
				if (200 == jsObj.getInt("code")) {
					// The data field is stored as the new avatar URL.
					AppConstants.avatarUrl = jsObj.getString("data");
					// Shows the locally held avatarBitmap, not an image loaded from the returned
					// URL.
					activity.photo.setImageBitmap(activity.avatarBitmap);
				} else {
					activity.showToast("修改头像失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 21:
			activity.showToast("修改头像失败");
			break;
		}
	}
}

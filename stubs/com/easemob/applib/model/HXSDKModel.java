// Stand-in for HXSDKModel from the Easemob demo code (not served by any registry): the chat id, password and
// message-sound setting, kept in SharedPreferences.
package com.easemob.applib.model;

import android.content.Context;
import android.content.SharedPreferences;

public class HXSDKModel {
	private final SharedPreferences preferences;

	public HXSDKModel(Context context) {
		preferences = context.getSharedPreferences("hxsdk", Context.MODE_PRIVATE);
	}

	public boolean getSettingMsgSound() {
		return preferences.getBoolean("msg_sound", true);
	}

	public void setSettingMsgSound(boolean on) {
		preferences.edit().putBoolean("msg_sound", on).commit();
	}

	public String getHXId() {
		return preferences.getString("hx_id", null);
	}

	public void saveHXId(String id) {
		preferences.edit().putString("hx_id", id).commit();
	}

	public String getPwd() {
		return preferences.getString("hx_pwd", null);
	}

	public void savePassword(String password) {
		preferences.edit().putString("hx_pwd", password).commit();
	}
}

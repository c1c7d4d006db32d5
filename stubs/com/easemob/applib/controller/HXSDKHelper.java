// Stand-in for HXSDKHelper from the Easemob demo code (not served by any registry): holds the app's chat id
// and password, its model and its notifier. The last helper constructed is the instance.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.applib.model.HXSDKModel;
import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;

public abstract class HXSDKHelper {
	private static HXSDKHelper instance;
	private HXSDKModel model;
	private HXNotifier notifier;
	private String hxId, password;

	protected HXSDKHelper() {
		instance = this;
	}

	public static HXSDKHelper getInstance() {
		return instance;
	}

	protected abstract HXSDKModel createModel(Context context);

	public synchronized boolean onInit(Context context) {
		model = createModel(context);
		notifier = new HXNotifier(model);
		PathUtil.getInstance().initDirs(context);
		if (hxId == null)
			hxId = model.getHXId();
		if (password == null)
			password = model.getPwd();
		return true;
	}

	public HXSDKModel getModel() {
		return model;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
		if (model != null)
			model.saveHXId(hxId);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
		if (model != null)
			model.savePassword(password);
	}

	/** Ends the chat session; the chat id stays, the password is forgotten. */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		EMChatManager.getInstance().logout();
		setPassword(null);
		// unbindDeviceToken is ignored and onSuccess runs at once on the caller's thread, not
		// later from the SDK's thread.
		if (callback != null)
			callback.onSuccess();
	}
}

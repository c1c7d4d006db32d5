/*
 * Completes a chat login started by LoginActivity. Both outcomes are dropped once loginStarted is
 * false, which the cancel listeners set when the loading dialog is cancelled. Failure posts
 * LoginFailureRunnable to the UI thread. Success stores the credentials in the application, loads
 * conversations, opens the main screen and pushes the current nickname.
 */
package com.valsalor.activity;

import android.util.Log;

import com.valsalor.MyApplication_;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class ChatLoginCallback implements EMCallBack {
	final LoginActivity activity;
	private final String userName;
	private final String password;

	ChatLoginCallback(LoginActivity activity, String username, String password) {
		this.activity = activity;
		userName = username;
		this.password = password;
	}

	@Override
	public void onError(int error, String message) {
		// A cancelled login ignores the late error, so no failure toast appears.
		if (!activity.loginStarted) {
			return;
		}
		activity.runOnUiThread(new LoginFailureRunnable(this));
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onSuccess() {
		if (!activity.loginStarted) {
			return;
		}
		// 登入IM服务器成功，跳转到主页面
		MyApplication_.getInstance().setUserName(userName);
		MyApplication_.getInstance().setPassword(password);
		// Any exception from loading, navigation or the nickname update is only printed, and the
		// stored credentials stay set.
		try {
			// 加载所有会话到内存
			EMChatManager.getInstance().loadAllConversations();
			activity.openActivity(MainActivity_.class);
			// A null currentUserNick throws on trim and is caught below, after the main screen has
			// already opened.
			if (!EMChatManager.getInstance().updateCurrentUserNick(
					MyApplication_.currentUserNick.trim())) {
				// 方法返回false,说明当前用户昵称尚未设置到服务器
				Log.e("LoginActivity", "update current user nick fail");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!activity.isFinishing() && activity.loadingDialog.isShowing()) {
		}
	}
}

/*
 * Runs on the UI thread after a failed chat login: closes the loading dialog and toasts a
 * wrong-account-or-password message.
 */
package com.valsalor.activity;

class LoginFailureRunnable implements Runnable {
	final ChatLoginCallback callback;

	LoginFailureRunnable(ChatLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.loadingDialog.dismiss();
		callback.activity.showShortToast("登录失败：账号或者密码错误");
	}
}

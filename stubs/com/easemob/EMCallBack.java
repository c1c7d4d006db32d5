// Stand-in for the Easemob chat SDK 2.x EMCallBack (not served by any registry).
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}

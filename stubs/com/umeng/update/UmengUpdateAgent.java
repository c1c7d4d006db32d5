// Stand-in for Umeng's UmengUpdateAgent (the Umeng update service is discontinued and not served by any
// registry). The latest published version is a setting: the system property umeng.update.version (a version
// code) with umeng.update.log as its text. A check compares it with the installed versionCode (package
// manager) and reports to the listener, on the main thread, status 0 with that version when it is higher,
// else 1; with no setting there is no newer version.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	public static final int STATUS_NO_UPDATE = 1;
	private static boolean autoPopup = true;
	private static UmengUpdateListener listener;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		forceUpdate(context);
	}

	public static void forceUpdate(Context context) {
		final UmengUpdateListener target = listener;
		if (target == null)
			return;
		final UpdateResponse response = check(context);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				target.onUpdateReturned(response.hasUpdate ? 0 : STATUS_NO_UPDATE, response);
			}
		});
	}

	/** Compares the published version code (the setting) with the installed one. */
	private static UpdateResponse check(Context context) {
		UpdateResponse response = new UpdateResponse();
		String published = System.getProperty("umeng.update.version");
		if (published == null)
			return response;
		try {
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			response.hasUpdate = Integer.parseInt(published.trim()) > installed;
		} catch (PackageManager.NameNotFoundException e) {
			return response;
		}
		response.version = published.trim();
		response.updateLog = System.getProperty("umeng.update.log", "");
		return response;
	}

	/** A plain dialog with the new version and its text, and a button that closes it. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version).setMessage(response.updateLog)
				.setPositiveButton("关闭", null).show();
	}
}

// Stand-in for Umeng's UmengUpdateAgent (the Umeng update service is discontinued and not served by any
// registry): every check reports "no update" (status 1) to the listener, on the main thread.
package com.umeng.update;

import android.content.Context;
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
		if (target != null)
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					target.onUpdateReturned(STATUS_NO_UPDATE, null);
				}
			});
	}

	/** There is never an update to offer, so there is no dialog to show. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}

/*
 * Handles the other upload choice. Both branches broadcast the wifiUpload command with isWifi
 * false and finish with result 10004 and the finsh extra; the no-network branch first toasts and
 * dismisses the dialog. Unlike ReleaseHouseClickListener, it leaves the stored house detail
 * unchanged.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WifiUploadClickListener implements View.OnClickListener {
	final Media_snap_details activity;
	private final boolean wifiOnly;
	private final Intent uploadIntent;
	private final AlertDialog dialog;

	WifiUploadClickListener(Media_snap_details activity, boolean wifiOnly, Intent uploadIntent, AlertDialog dialog) {
		this.activity = activity;
		this.wifiOnly = wifiOnly;
		this.uploadIntent = uploadIntent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The broadcast and finish happen either way; this test decides only the toast and the
		// dialog dismissal.
		if (activity.isNetworkAvailable(activity) && !wifiOnly) {
			uploadIntent.putExtra("command", "wifiUpload");
			uploadIntent.putExtra("isWifi", false);
			activity.sendBroadcast(uploadIntent);
			Intent finish = new Intent();
			finish.putExtra("finsh", true);
			activity.setResult(10004, finish);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(), "当前没有可用网络！",
					Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			uploadIntent.putExtra("command", "wifiUpload");
			uploadIntent.putExtra("isWifi", false);
			activity.sendBroadcast(uploadIntent);
			Intent finish = new Intent();
			finish.putExtra("finsh", true);
			activity.setResult(10004, finish);
			activity.finish();
		}
	}
}

/*
 * Handles the release choice in the upload dialog. With a network and wifiOnly false, it marks the
 * stored house detail with upload type 1, broadcasts the releaseHouse command, and finishes with
 * result 10004 and the finsh extra. Otherwise it toasts that no network is available, closes the
 * dialog and resets submitted.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ReleaseHouseClickListener implements View.OnClickListener {
	final Media_snap_details activity;
	private final boolean wifiOnly;
	private final Intent uploadIntent;
	private final AlertDialog dialog;

	ReleaseHouseClickListener(Media_snap_details activity, boolean wifiOnly, Intent uploadIntent, AlertDialog dialog) {
		this.activity = activity;
		this.wifiOnly = wifiOnly;
		this.uploadIntent = uploadIntent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A true wifiOnly takes the no-network branch even when a network is available.
		if (activity.isNetworkAvailable(activity) && !wifiOnly) {
			activity.houseDetail.setHouse_detail_uploadtype(1);
			// The row is matched by houseDetailId, turned into a string for the where argument.
			activity.dbHelper.update("house_detail", activity.houseDetail,
					"house_detail_id=?", new String[]{activity.houseDetailId + ""});
			uploadIntent.putExtra("command", "releaseHouse");
			uploadIntent.putExtra("isWifi", true);
			activity.sendBroadcast(uploadIntent);
			dialog.dismiss();
			Intent finish = new Intent();
			finish.putExtra("finsh", true);
			activity.setResult(10004, finish);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(), "当前没有可用网络！",
					Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			Media_snap_details.submitted = false;
		}
	}
}

/*
 * Runs the same ProjectApi title check as SnapDetailsCheckRunnable, but success or error leads to
 * releaseHouse. The code fales focuses the title field and shows the returned word as a
 * sensitive-word message, and any other code does nothing. It first logs the static submitted
 * flag.
 */
package com.valsalor.activity;

import android.util.Log;

import com.valsalor.http.project.ProjectApi;

import java.util.Map;

class UploadCheckRunnable implements Runnable {
	final Media_snap_details activity;
	UploadCheckRunnable(Media_snap_details activity) { this.activity = activity; }

	@Override
	public void run() {
		Log.e("upload", "upload click isRelease=" + Media_snap_details.submitted);
		ProjectApi api = new ProjectApi();
		Map map = api.checkMessageTitle(activity.title);
		// Both success and error proceed, so only fales stops the release.
		if ("success".equals(map.get("code"))) {
			activity.releaseHouse();
		} else if ("error".equals(map.get("code"))) {
			activity.releaseHouse();
		} else if ("fales".equals(map.get("code"))) {
			activity.titleEdit.setFocusable(true);
			activity.titleEdit.requestFocus();
			activity.showMessage("\"" + (String) map.get("data") + "\"为敏感词，请修改");
		}
	}
}

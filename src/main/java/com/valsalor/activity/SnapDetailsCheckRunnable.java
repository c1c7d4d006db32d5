/*
 * Checks the title through ProjectApi, then saves and adds photos when the code is success or
 * error. The code fales focuses the title field and shows the returned word in a sensitive-word
 * message. Any other code, or none, does nothing.
 */
package com.valsalor.activity;

import com.valsalor.http.project.ProjectApi;

import java.util.Map;

class SnapDetailsCheckRunnable implements Runnable {
	final Media_snap_details activity;
	SnapDetailsCheckRunnable(Media_snap_details activity) { this.activity = activity; }

	@Override
	public void run() {
		ProjectApi api = new ProjectApi();
		Map map = api.checkMessageTitle(activity.title);
		// Both success and error proceed, so only fales stops the save.
		if ("success".equals(map.get("code"))) {
			activity.saveAndAddPhotos();
		} else if ("error".equals(map.get("code"))) {
			activity.saveAndAddPhotos();
		} else if ("fales".equals(map.get("code"))) {
			activity.titleEdit.setFocusable(true);
			activity.titleEdit.requestFocus();
			activity.showMessage("\"" + (String) map.get("data") + "\"为敏感词，请修改");
		}
	}
}

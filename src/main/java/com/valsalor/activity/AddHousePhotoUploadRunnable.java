/*
 * Checks the promotion title with a synchronous ProjectApi call inside run(), then either
 * continues the upload or shows a warning.
 */
package com.valsalor.activity;

import android.util.Log;

import com.valsalor.http.project.ProjectApi;

import java.util.Map;

class AddHousePhotoUploadRunnable implements Runnable {

	final AddHousePhotoActivity owner;
	
	AddHousePhotoUploadRunnable(AddHousePhotoActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Log.e("maple", "upload click isRelease=" + AddHousePhotoActivity.isReleasing);
		ProjectApi api = new ProjectApi();

		Map<String, String> map = api.checkMessageTitle(owner.promoTitleEdit
				.getText().toString());
		// Both "success" and "error" lead to updateAndSend, so a failed check does not stop the
		// upload; "fales" shows the returned data as a warning, and any other code does nothing.
		if ("success".equals(map.get("code"))) {
			owner.updateAndSend();
			return;
		}
		if ("error".equals(map.get("code"))) {
			owner.updateAndSend();
			return;
		}
		if ("fales".equals(map.get("code"))) {
			String data = map.get("data");
			owner.showSensitiveWarning(data);
			return;
		}
	}

}

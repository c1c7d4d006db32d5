/*
 * Receives the result of the update check and, only for status 0, shows the update dialog with the
 * returned response; any other status is ignored.
 */
package com.valsalor.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
	final MainActivity activity;
	UpdateResponseListener(MainActivity activity) { this.activity = activity; }

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse response) {
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(activity, response);
			break;
		}
	}
}

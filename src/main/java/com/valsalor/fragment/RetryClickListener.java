package com.valsalor.fragment;

import android.view.View;

import com.valsalor.view.view.OnRetryClickListener;

/**
 * 重新获取
 */
class RetryClickListener implements OnRetryClickListener {

	final Activity_Home activity;

	RetryClickListener(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void onClick(View v) {
		// Reloads the list first, then refreshes house details, matching the order used after an
		// upload.
		activity.loadUploadedHouses();
		activity.refreshHouseDetails();
	}
}

/*
 * Handles a tap on the load-status view by reloading the uploaded-house list and then refreshing
 * house details, in that order.
 */
package com.valsalor.fragment;

import android.view.View;

import com.valsalor.view.view.OnLoadViewClickListener;

/**
 * 重新获取
 */
class RetryClickListener implements OnLoadViewClickListener {

	final Activity_Home activity;

	RetryClickListener(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void onLoadViewClick(View v) {
		activity.loadUploadedHouses();
		activity.refreshHouseDetails();
	}
}

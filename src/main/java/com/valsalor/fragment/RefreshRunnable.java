/*
 * Marks the screen as refreshed, starts a new house load, then turns off the refresh layout's
 * refreshing state.
 */
package com.valsalor.fragment;

class RefreshRunnable implements Runnable {

	final Activity_Home activity;

	RefreshRunnable(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void run() {
		activity.hasRefreshed = true;
		activity.startHouseLoad();
		activity.refreshLayout.setRefreshing(false);
		
	}
}

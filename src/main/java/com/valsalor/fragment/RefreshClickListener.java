/*
 * Forwards a view click to the generated home activity's onRefreshClick and holds no state of its
 * own.
 */
package com.valsalor.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final Activity_Home_ activity;

	RefreshClickListener(Activity_Home_ home) {
		this.activity = home;
	}

	@Override
	public void onClick(View v) {
		activity.onRefreshClick();
		}
}

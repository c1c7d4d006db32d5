/*
 * A click listener whose handler is empty, so clicks on its view have no effect.
 */
package com.valsalor.fragment;

import android.view.View;

/**
 * 空事件
 */
class NoOpClickListener implements View.OnClickListener {

	final Activity_Home activity;

	NoOpClickListener(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void onClick(View v) {

	}
}

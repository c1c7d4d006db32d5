/*
 * Wraps the home screen's background work as an executor task. Any Throwable is forwarded to the
 * default uncaught-exception handler, so failures are reported instead of swallowed.
 */
package com.valsalor.fragment;

import org.androidannotations.api.BackgroundExecutor;

class HomeTask extends BackgroundExecutor.Task {

	final Activity_Home_ activity;

	HomeTask(Activity_Home_ home, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = home;
	}

	@Override
	public void execute() {
		try {
			activity.runSuperBackgroundTask();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}

}

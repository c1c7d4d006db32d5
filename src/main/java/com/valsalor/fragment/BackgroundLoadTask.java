package com.valsalor.fragment;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs Fragmen_chatAllHistory's backgroundLoad body off the UI thread, through the super helper so
 * the task is not scheduled again.
 */
class BackgroundLoadTask extends BackgroundExecutor.Task {
	final Fragmen_chatAllHistory_ history;

	BackgroundLoadTask(Fragmen_chatAllHistory_ history, String name, int priority,
			String threadPoolKey) {
		super(name, priority, threadPoolKey);
		this.history = history;
	}

	public void execute() {
		try {
			// Calls the super body through the helper so that this task is not scheduled a second
			// time.
			Fragmen_chatAllHistory_.runSuperBackgroundLoad(history);
		} catch (Throwable e) {
			// Any Throwable, errors included, goes to the default uncaught-exception handler
			// together with the current pool thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}

}

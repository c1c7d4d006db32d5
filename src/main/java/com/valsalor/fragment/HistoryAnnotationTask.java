/*
 * Background task run by the AndroidAnnotations BackgroundExecutor under the given name, priority
 * and pool key; it calls backgroundLoad on the history fragment. Any Throwable from that call is
 * handed to the default uncaught exception handler instead of propagating.
 */
package com.valsalor.fragment;

import org.androidannotations.api.BackgroundExecutor;

class HistoryAnnotationTask extends BackgroundExecutor.Task {
	final Fragmen_chatAllHistory_ history;

	HistoryAnnotationTask(Fragmen_chatAllHistory_ history, String name, int priority,
			String threadPoolKey) {
		super(name, priority, threadPoolKey);
		this.history = history;
	}

	public void execute() {
		try {
			history.backgroundLoad();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}

}

/*
 * Body of the thread that GetCodeClickListener starts; it only calls requestVerificationCode on
 * the login activity.
 */
package com.valsalor.activity;

class RequestCodeRunnable implements Runnable {
	final GetCodeClickListener listener;

	RequestCodeRunnable(GetCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.requestVerificationCode();
	}
}

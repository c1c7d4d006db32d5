/*
 * Handles a chat disconnect on the UI thread. Error code -1023 opens the main activity's conflict
 * dialog and -1014 is ignored. Any other code prints st1 when a network is present, or st2 when
 * there is none.
 */
package com.valsalor.activity;

import com.easemob.util.NetUtils;

class DisconnectRunnable implements Runnable {
	final ChatConnectionListener listener;
	private final int error;
	private final String st1;
	private final String st2;
	DisconnectRunnable(ChatConnectionListener listener, int error, String st1, String st2) {
		this.listener = listener;
		this.error = error;
		this.st1 = st1;
		this.st2 = st2;
	}

	@Override
	public void run() {
		System.out.println("进入=========");
		if (error == -1023) {
			listener.activity.showConflictDialog();
		} else if (error != -1014) {
			if (NetUtils.hasNetwork(listener.activity)) {
				System.out.println("st1:" + st1);
			} else {
				System.out.println("st2:" + st2);
			}
		}
	}
}

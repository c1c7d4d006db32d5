/*
 * Runnable that, when run, tells the chat activity's message adapter to refresh.
 */
package com.valsalor.fragment;

class ChatRefreshTask implements Runnable {
	final Msg_show_chat activity;

	ChatRefreshTask(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void run() {
		activity.messageAdapter.refresh();
	}

}

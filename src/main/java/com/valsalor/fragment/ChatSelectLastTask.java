/*
 * Runnable that, when run, calls refreshSelectLast on the chat activity's message adapter.
 */
package com.valsalor.fragment;

class ChatSelectLastTask implements Runnable {
	final Msg_show_chat activity;

	ChatSelectLastTask(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void run() {
		activity.messageAdapter.refreshSelectLast();
	}

}

package com.valsalor.http.service;

/**
 * Runs the service's chat list fetch on its own thread.
 */
class FlushThread extends Thread {
	final CommandReceiver receiver;

	FlushThread(CommandReceiver commandreceiver) {
		super();
		receiver = commandreceiver;
	}

	@Override
	public void run() {
		receiver.service.fetchChatList();
	}
}

package com.valsalor.http.service;

/**
 * Runs the service's chat message send on its own thread.
 */
class StopThread extends Thread {
	final CommandReceiver receiver;

	StopThread(CommandReceiver commandreceiver) {
		super();
		receiver = commandreceiver;
	}

	@Override
	public void run() {
		receiver.service.sendChatMessage();
	}
}

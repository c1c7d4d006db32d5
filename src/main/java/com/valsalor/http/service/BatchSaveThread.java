/*
 * Once started, calls the service's sendMessageToFriends with the key and list captured at
 * construction, so the work runs off the caller's thread.
 */
package com.valsalor.http.service;

import java.util.ArrayList;

class BatchSaveThread extends Thread {
	private final String key;
	private final ArrayList numList;
	final CommandReceiver receiver;

	BatchSaveThread(CommandReceiver commandreceiver, String s, ArrayList arraylist) {
		super();
		receiver = commandreceiver;
		key = s;
		numList = arraylist;
	}

	@Override
	public void run() {
		receiver.service.sendMessageToFriends(key, numList);
	}
}

/*
 * Once started, shares a project through ProjectApi using the user id and token held in
 * AppConstants, then hands the raw response, the number, the key and both tags to the service's
 * broadcastShareAllResult.
 */
package com.valsalor.http.service;

import com.valsalor.config.AppConstants;
import com.valsalor.http.project.ProjectApi;

class RequestThread extends Thread {
	private final String num;
	private final String key;
	private final String supplyTag;
	private final String boxTag;
	final CommandReceiver receiver;

	RequestThread(CommandReceiver commandreceiver, String s, String s1, String s2, String s3) {
		super();
		receiver = commandreceiver;
		num = s;
		key = s1;
		supplyTag = s2;
		boxTag = s3;
	}

	@Override
	public void run() {
		String s = (new ProjectApi()).shareProject(AppConstants.userId,
				AppConstants.token, num);
		receiver.service.broadcastShareAllResult(s, num, key, supplyTag, boxTag);
	}
}

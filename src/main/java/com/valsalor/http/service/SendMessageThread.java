package com.valsalor.http.service;

import java.util.ArrayList;

 class SendMessageThread extends Thread {
	 
	 final SycService service;
	 
	private final String action;
	
	/**
	 * The list is kept by reference, not copied, so changes the caller makes before run ends are
	 * seen.
	 */
	private final ArrayList list;
	
	SendMessageThread(SycService service,String action,ArrayList list){
		this.service = service;
		this.action = action;
		this.list = list;
	}
	
	@Override
	public void run() {
		service.sendMessageToFriends(action, list);
	}
}

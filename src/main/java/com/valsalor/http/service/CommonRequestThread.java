/*
 * Carries a generic request from the receiver's "common" command onto its own thread, passing
 * action, url, parameter map and flag unchanged to the service's postAndBroadcast.
 */
package com.valsalor.http.service;

import java.util.HashMap;

 class CommonRequestThread extends Thread {
    
    final CommandReceiver receiver;
    
    private final String action;
    
    private final String url;
    
    private final HashMap map;
    
    private final String flag;
    
    CommonRequestThread(CommandReceiver receiver,String action,String url,HashMap map,String flag){
    	
    	this.receiver = receiver;
    	this.action = action;
    	this.url = url;
    	this.map = map;
    	this.flag = flag;
    }
    
	@Override
	public void run() {
		receiver.service.postAndBroadcast(action, url, map, flag);
	}
	
}

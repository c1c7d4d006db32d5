/*
 * Calls the service's fetchOtherData with the fixed key "fastSend" and the given name, on its own
 * thread.
 */
package com.valsalor.http.service;

 class KeywordThread extends Thread {
	
    final CommandReceiver receiver;
    
    private final String name;
    
    KeywordThread(CommandReceiver receiver,String name){
    	
    	this.receiver = receiver;
    	this.name = name;
    }
	
    @Override
    public void run() {
    	receiver.service.fetchOtherData("fastSend", name);
   }
    
}

/*
 * Calls the service's getMessageDetail on a worker thread; the receiver stores the message and
 * project ids beforehand.
 */
package com.valsalor.http.service;

 class PersonContentDetailThread extends Thread {
	 
    final CommandReceiver receiver;
    
    PersonContentDetailThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }

	public void run() {
		receiver.service.getMessageDetail();
	}

	
}

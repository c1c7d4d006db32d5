/*
 * Calls the service's confirmPaiBiRequest on a worker thread, after the receiver stores the
 * project id and phone.
 */
package com.valsalor.http.service;

 class RequestConfirmThread extends Thread {
	 
    final CommandReceiver receiver;
    
    RequestConfirmThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
    @Override
    public void run() {
    	receiver.service.confirmPaiBiRequest();
   }
    
}

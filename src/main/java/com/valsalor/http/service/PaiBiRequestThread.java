/*
 * Calls the service's askForPaiBiRecord on a worker thread; the receiver sets requestUserId and
 * requestPaibi beforehand.
 */
package com.valsalor.http.service;

 class PaiBiRequestThread extends Thread {
    
    final CommandReceiver receiver;
    
    PaiBiRequestThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
	@Override
	public void run() {
		receiver.service.askForPaiBiRecord();
	}
	
}

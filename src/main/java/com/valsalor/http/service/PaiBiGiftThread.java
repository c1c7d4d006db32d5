/*
 * Calls the service's givePaiBiRecord off the receiving thread; the receiver sets giftUserId and
 * giftPaibi beforehand.
 */
package com.valsalor.http.service;

 class PaiBiGiftThread extends Thread {
	 
    final CommandReceiver receiver;
    
    PaiBiGiftThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
	@Override
	public void run() {
		receiver.service.givePaiBiRecord();
	}

}

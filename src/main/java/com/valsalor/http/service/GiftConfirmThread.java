/*
 * Calls the service's confirmPaiBiGift on a worker thread; the receiver stores the project id and
 * phone in AppConstants first.
 */
package com.valsalor.http.service;

 class GiftConfirmThread extends Thread {
	
    final CommandReceiver receiver;
    
    GiftConfirmThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
    @Override
    public void run() {
    	receiver.service.confirmPaiBiGift();
   }
    
}

/*
 * Calls the service's getPaiBiBalance on a new thread; the argument-free getPaiBi command starts
 * it.
 */
package com.valsalor.http.service;

 class PaiBiThread extends Thread {
   
    final CommandReceiver receiver;
    
    PaiBiThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
       @Override
       public void run() {
    	   receiver.service.getPaiBiBalance();
      }
}

/*
 * Runs the bill request for the m and n values off the receiving thread by calling the service's
 * getPaiBiBill.
 */
package com.valsalor.http.service;

 class BillThread extends Thread {
	
	private final String m;
	
	private final String n;
	
    final CommandReceiver receiver;
    
    BillThread(CommandReceiver receiver,String m,String n){
    	
    	this.receiver = receiver;
    	this.m = m;
    	this.n = n;
    }
	
	@Override
	public void run() {
		receiver.service.getPaiBiBill(m, n);
	}

}

/*
 * Passes the m and n values to the service's getPersonContent on a worker thread; the
 * GetpersonContent command starts it.
 */
package com.valsalor.http.service;

 class PersonContentThread extends Thread {
     
	private final String m;
	
	private final String n;
	
    final CommandReceiver receiver;
    
    PersonContentThread(CommandReceiver receiver,String m,String n){
    	
    	this.receiver = receiver;
    	this.m = m;
    	this.n = n;
    }
	
	@Override
	public void run() {
		receiver.service.getPersonContent(m, n);
	}

}

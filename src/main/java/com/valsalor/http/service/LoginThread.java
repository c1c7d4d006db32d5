/*
 * Runs the service's login on a worker thread after the receiver stores the credentials.
 */
package com.valsalor.http.service;

 class LoginThread extends Thread {

    final CommandReceiver receiver;
    
    LoginThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
	@Override
	public void run() {
		receiver.service.login();
	}
	
}

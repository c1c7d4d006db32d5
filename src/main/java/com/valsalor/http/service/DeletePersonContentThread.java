/*
 * Calls the service's deletePersonContent with the list position off the receiving thread; the
 * receiver stores the content id in AppConstants beforehand.
 */
package com.valsalor.http.service;

 class DeletePersonContentThread extends Thread {
    
	private final int position;
  
    final CommandReceiver receiver;
    
    DeletePersonContentThread(CommandReceiver receiver,int position){
    	
    	this.receiver = receiver;
    	this.position = position;
    }
	
	@Override
	public void run() {
		receiver.service.deletePersonContent(position);
	}

}

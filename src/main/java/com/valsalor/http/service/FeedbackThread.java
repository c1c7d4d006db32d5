/*
 * Calls the service's sendFeedback on a worker thread, after the receiver has stored the text in
 * AppConstants.
 */
package com.valsalor.http.service;

 class FeedbackThread extends Thread {
	
    final CommandReceiver receiver;
    
    FeedbackThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
    
       @Override
       public void run() {
    	   receiver.service.sendFeedback();
      }
}

/*
 * Fetches the friend list by calling the service's getFriendList on a new thread; it takes no
 * arguments.
 */
package com.valsalor.http.service;

 class FriendListThread extends Thread {
   
    final CommandReceiver receiver;
    
    FriendListThread(CommandReceiver receiver){
    	
    	this.receiver = receiver;
    }
	
       @Override
       public void run() {
    	   receiver.service.getFriendList();
      }
}

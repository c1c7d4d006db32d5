/*
 * Starts the service's uploadHouse for one house detail id on a worker thread; an id missing from
 * the broadcast arrives as -1.
 */
package com.valsalor.http.service;

 class ReleaseHouseThread extends Thread {
		
	private final int houseDetailId;
  
    final CommandReceiver receiver;
    
    ReleaseHouseThread(CommandReceiver receiver,int houseDetailId){
    	
    	this.receiver = receiver;
    	this.houseDetailId = houseDetailId;
    }
	
	@Override
	public void run() {
		receiver.service.uploadHouse(houseDetailId);
	}

}

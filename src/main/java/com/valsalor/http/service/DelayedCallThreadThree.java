/*
 * Runs the service's uploadHouse for the stored count on a separate thread once started.
 */
package com.valsalor.http.service;

 class DelayedCallThreadThree extends Thread {
	 
	final SycService service;
	
	private final int count;
	
	DelayedCallThreadThree(SycService service,int count){
		this.service = service;
		this.count = count;
	}
	 
	 
	@Override
	public void run() {
		service.uploadHouse(count);
	}
 	
 }

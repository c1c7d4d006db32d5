/*
 * Calls the service's uploadHouse with its stored count on its own thread; the body matches
 * DelayedCallThreadThree.
 */
package com.valsalor.http.service;

 class DelayedCallThreadTwo extends Thread {
	 
	final SycService service;
	
	private final int count;
	
	DelayedCallThreadTwo(SycService service,int count){
		this.service = service;
		this.count = count;
	}
	 
	 
	@Override
	public void run() {
		service.uploadHouse(count);
	}
 	
 }

package com.valsalor.http.service;

 class DelayedCallThread extends Thread {
	 
	final SycService service;
	
	private final int count;
	
	DelayedCallThread(SycService service,int count){
		this.service = service;
		this.count = count;
	}
	 
	 
	@Override
	public void run() {
		service.uploadHouse(count);
	}
 	
 }

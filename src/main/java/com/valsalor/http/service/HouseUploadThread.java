package com.valsalor.http.service;

 class HouseUploadThread extends Thread {
	 
	final SycService service;
	
	private final int count;
	
	HouseUploadThread(SycService service,int count){
		this.service = service;
		this.count = count;
	}
	 
	 
	@Override
	public void run() {
		// uploadHouse runs on this new thread, not on the caller's thread.
		service.uploadHouse(count);
	}
 	
 }

/*
 * Runs the same upload as FileUploadRunnable: it builds a GetAndUploadFile from the local path,
 * the remote name and the service's handler, then calls show().
 */
package com.valsalor.http.service;

import com.valsalor.utils.GetAndUploadFile;

 class SecondFileUploadRunnable implements Runnable {
	 
	final SycService service;
	
	private final String filePath;
	
	private final String remoteName;
	
	SecondFileUploadRunnable(SycService service,String filePath,String remoteName){
		this.service = service;
		this.filePath = filePath;
		this.remoteName = remoteName;
	}
	@Override
	public void run() {
		new GetAndUploadFile(filePath, remoteName,service.handler).show();
	}
	 
 }

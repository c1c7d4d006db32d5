/*
 * A Binder holding the service; the package-private field lets code in the same package reach the
 * service.
 */
package com.valsalor.http.service;

import android.os.Binder;

 public class ServiceBinder extends Binder {
	
	final SycService service;
	
	public ServiceBinder(SycService service){
		this.service = service;
	}

}

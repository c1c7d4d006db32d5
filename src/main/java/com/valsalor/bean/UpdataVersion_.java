/*
 * Subclass of UpdataVersion that keeps a Context. getInstance_ returns a new object on each call,
 * and rebind swaps the Context and reruns the empty init.
 */
package com.valsalor.bean;

import android.content.Context;

public final class UpdataVersion_ extends UpdataVersion {

	private Context context;

	private UpdataVersion_(Context context) {
		this.context = context;
		init();
	}

	public static UpdataVersion_ getInstance_(Context context) {
		return new UpdataVersion_(context);
	}

	private void init() {
	}

	public void rebind(Context context) {
		this.context = context;
		init();
	}

}

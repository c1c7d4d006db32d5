/*
 * Factory-built subclass that keeps a Context in its own field and copies it into the inherited
 * context field, both on creation and on each rebind.
 */
package com.valsalor.adapter;

import android.content.Context;

public final class PaibiFriend_Adapter_ extends PaibiFriend_Adapter {

	private Context context_;

	private PaibiFriend_Adapter_(Context context) {
		context_ = context;
		init_();
	}

	public static PaibiFriend_Adapter_ getInstance_(Context context) {
		return new PaibiFriend_Adapter_(context);
	}

	private void init_() {
		context = context_;
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}

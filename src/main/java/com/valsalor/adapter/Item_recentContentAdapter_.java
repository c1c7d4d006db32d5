/*
 * Builds the adapter through getInstance_ and then sets the parent's context field from context_;
 * rebind swaps in a new context the same way, and rows inflated afterwards use it.
 */
package com.valsalor.adapter;

import android.content.Context;

public final class Item_recentContentAdapter_ extends Item_recentContentAdapter {
	private Context context_;

	private Item_recentContentAdapter_(Context context) {
		super(context);
		context_ = context;
		init_();
	}

	public static Item_recentContentAdapter_ getInstance_(Context context) {
		return new Item_recentContentAdapter_(context);
	}

	private void init_()
	{
		context = context_;
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}

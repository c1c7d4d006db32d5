/*
 * Closes the adapter's dialog when tapped; nothing happens if no dialog exists.
 */
package com.valsalor.adapter;

import android.view.View;

class TitleCancelListener implements View.OnClickListener {
	final HouseAdapter adapter;

	TitleCancelListener(HouseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if(adapter.dialog!=null){
			adapter.dialog.dismiss();
		}
	}
}

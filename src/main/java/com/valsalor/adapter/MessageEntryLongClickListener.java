/*
 * On long press, asks the adapter to show its delete prompt for the stored position. It returns
 * false, so the event is not reported as consumed.
 */
package com.valsalor.adapter;

import android.view.View;

class MessageEntryLongClickListener implements View.OnLongClickListener {
	
	final MessageShowAdapter adapter;
	
	private final int position;
	
	MessageEntryLongClickListener(MessageShowAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showDelete(position);
		return false;
	}

	
}

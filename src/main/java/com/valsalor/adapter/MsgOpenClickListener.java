/*
 * Opens MsgShowActivity_ for the tapped entry, passing the entry's message_phone as a string
 * extra.
 */
package com.valsalor.adapter;

import android.content.Intent;
import android.view.View;

import com.valsalor.activity.MsgShowActivity_;
import com.valsalor.bean.EntityMessage;

class MsgOpenClickListener implements View.OnClickListener {

	final Msg_Adapter adapter;

	private final int position;

	MsgOpenClickListener(Msg_Adapter adapter, int position) {

		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.context, MsgShowActivity_.class);
		// Appending "" makes the extra a String. A null phone would therefore be sent as the text
		// "null".
		intent.putExtra(
				"message_phone",
				((EntityMessage) adapter.arr_list.get(position)).getMessage_phone() + "");

		adapter.context.startActivity(intent);

	}

}

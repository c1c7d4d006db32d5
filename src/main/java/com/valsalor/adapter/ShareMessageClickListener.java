/*
 * Handles taps on messages of type "share". If the share is already marked as collected, it shows
 * a short toast. Otherwise it opens HomeDetailFromUrlActivity_ with the data, share and message
 * ids. Messages of other types are ignored.
 */
package com.valsalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.activity.HomeDetailFromUrlActivity_;
import com.valsalor.bean.EntityMessage;
import com.valsalor.utils.StringUtils;

class ShareMessageClickListener implements View.OnClickListener {

	final MessageShowAdapter adapter;
	
	private final int position;
	
	ShareMessageClickListener(MessageShowAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		EntityMessage message = (EntityMessage) adapter.list.get(position);
		if ("share".equals(message.getMessage_type())) {
			Log.i("dawn", "other share click");
			String shareState = message.getMessage_share_collected();
			// The screen opens when the state is "0" or when StringUtils.checkNull returns true
			// for it. Any other state shows the toast.
			if (!StringUtils.checkNull(shareState)
					&& !"0".equals(shareState)) {
				Toast.makeText(adapter.context, "已收藏", Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent shareIntent = new Intent(adapter.context,
						HomeDetailFromUrlActivity_.class);
				shareIntent.putExtra("dataId",
						message.getMessage_data_id());
				shareIntent.putExtra("shareId",
						message.getMessage_share_id());
				// messageId is sent as a String. dataId and shareId keep whatever type their
				// getters return.
				shareIntent.putExtra("messageId",
						message.getMessage_id() + "");
				((Activity) adapter.context).startActivity(shareIntent);
			}
		}
	}

	
}

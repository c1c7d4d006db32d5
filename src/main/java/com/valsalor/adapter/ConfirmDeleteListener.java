/*
 * Runs when the delete-contact dialog is confirmed. It deletes every message row that shares the
 * chosen entry's phone, then reloads the adapter's list. Finally it shows either the list or the
 * empty-state text, depending on whether anything is left.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.valsalor.bean.EntityMessage;
import com.valsalor.utils.Orm_getList;

import java.util.ArrayList;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {

	final DeleteContactClickListener clickListener;
	
	private final int position;
	
	ConfirmDeleteListener(DeleteContactClickListener clickListener,int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The phone of the entry at the stored position is the key, so all messages with that
		// phone are deleted together. The reload runs only if delete2 returns something other than
		// -1.
		if (clickListener.adapter.db.delete2(
				"message",
				"message_phone=?",
				new String[] { ((EntityMessage) clickListener.adapter.arr_list.get(position))
						.getMessage_phone() }) != -1) {

			// If either view was never set on the adapter, the rows are still deleted but the list
			// is not reloaded or refreshed.
			if (clickListener.adapter.listView != null && clickListener.adapter.text != null) {

				// The adapter's list is replaced with a fresh query of the message table.
				// Orm_getList.getList then processes it with the database before the adapter is
				// notified.
				clickListener.adapter.arr_list = (ArrayList) clickListener.adapter.db.queryWithOptions("message", null,
						null, null, "message_phone", null, null);
				Orm_getList.getList(clickListener.adapter.arr_list, clickListener.adapter.db);
				clickListener.adapter.notifyDataSetChanged();
				// An empty result shows the text and hides the list; any rows reverse that.
				if (clickListener.adapter.arr_list.size() == 0) {
					clickListener.adapter.text.setVisibility(View.VISIBLE);
					clickListener.adapter.listView.setVisibility(View.GONE);

				} else {
					clickListener.adapter.text.setVisibility(View.GONE);
					clickListener.adapter.listView.setVisibility(View.VISIBLE);
				}
			}
		}
	}
		
}

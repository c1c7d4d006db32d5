/*
 * On confirm, deletes the message at the stored position from the database by its id. It then
 * removes the same entry from the adapter's list, refreshes the adapter and dismisses the
 * adapter's delete dialog.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;

import com.valsalor.bean.EntityMessage;

class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {

	final MessageShowAdapter adapter;

	private final int position;

	DeleteMessageConfirmListener(MessageShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		EntityMessage message = (EntityMessage) adapter.list.get(position);
		adapter.db.delete2("message", "message_id=?",
				new String[] { message.getMessage_id() + "" });
		// Removing the entry by index keeps the in-memory list in step with the database row just
		// deleted.
		adapter.list.remove(position);
		adapter.notifyDataSetChanged();
		adapter.delalertDialog.dismiss();
	}

}

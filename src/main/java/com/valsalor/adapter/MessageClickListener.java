/*
 * Opens a screen for a tapped message, chosen by the message type and by whether message_true is
 * "0". For "0", the message id goes to a details activity. Any other value leads to
 * PersonalPaiBiTrueSuccessActivity_, with send set to "other" and the type as the command. The
 * name passed along is the first friend's name when listFriend has entries, and the adapter's
 * message_phone otherwise. Types other than the four checked here do nothing.
 */
package com.valsalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valsalor.activity.PersonalPaiBiTrueSuccessActivity_;
import com.valsalor.activity.PersonalPaibiGiftDetails_;
import com.valsalor.activity.PersonalPaibiRequestDetails_;
import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;

class MessageClickListener implements View.OnClickListener {

	final MessageShowAdapter adapter;

	private final int position;

	MessageClickListener(MessageShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The message is read from the adapter's list at click time, so the stored position must
		// still be valid when the tap arrives.
		EntityMessage message = (EntityMessage) adapter.list.get(position);

		if ("paibiGift".equals(message.getMessage_type())) {
			// "0" opens the gift details screen. Any other value, including null, falls to the
			// success screen.
			if ("0".equals(message.getMessage_true())) {
				Intent intent = new Intent(adapter.context,
						PersonalPaibiGiftDetails_.class);
				intent.putExtra("message_id", message.getMessage_id());
				// Name fallback: if listFriend is null or empty, mname becomes the phone string.
				// For example, an empty listFriend sends mname = message_phone.
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
				} else {
					intent.putExtra("mname", adapter.message_phone);
				}
				((Activity) adapter.context).startActivity(intent);
			} else {
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				// The two branches differ only in mname. Both set send to "other", put the message
				// content under "paibi" and set the command to "paibiGift".
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("send", "other");
					intent.putExtra("paibi", message.getMessage_content());
					intent.putExtra("command", "paibiGift");
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("send", "other");
					intent.putExtra("paibi", message.getMessage_content());
					intent.putExtra("command", "paibiGift");
				}
				((Activity) adapter.context).startActivity(intent);
			}
		} else if ("paibiRequest".equals(message.getMessage_type())) {
			// This branch reads the entry again by position rather than reusing message, but it
			// gets the same object read above.
			if ("0".equals(((EntityMessage) adapter.list.get(position)).getMessage_true())) {
				Intent intent = new Intent(adapter.context,
						PersonalPaibiRequestDetails_.class);
				intent.putExtra("message_id",
						((EntityMessage) adapter.list.get(position)).getMessage_id());
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
				} else {
					intent.putExtra("mname", adapter.message_phone);
				}
				((Activity) adapter.context).startActivity(intent);
			} else {
				// For a non-"0" request, the success screen gets the same extras as for gifts,
				// with the command "paibiRequest".
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("send", "other");
					intent.putExtra("paibi", message.getMessage_content());
					intent.putExtra("command", "paibiRequest");
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("send", "other");
					intent.putExtra("paibi", message.getMessage_content());
					intent.putExtra("command", "paibiRequest");
				}
				((Activity) adapter.context).startActivity(intent);
			}
		} else if ("zengsong".equals(message.getMessage_type())) {

			// zengsong reuses the request details screen when message_true is "0", passing the
			// message id and mname.
			if ("0".equals(message.getMessage_true())) {
				Intent intent = new Intent(adapter.context,
						PersonalPaibiRequestDetails_.class);
				intent.putExtra("message_id", message.getMessage_id());
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
				} else {
					intent.putExtra("mname", adapter.message_phone);
				}
				((Activity) adapter.context).startActivity(intent);
			} else {
				// Unlike the two paibi types, no paibi extra is added here, only mname, send and
				// command.
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("send", "other");
					intent.putExtra("command", "zengsong");
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("send", "other");
					intent.putExtra("command", "zengsong");
				}
				((Activity) adapter.context).startActivity(intent);
			}
		} else if ("suoyao".equals(message.getMessage_type())) {

			// suoyao follows the same pattern as zengsong, with the request details screen for
			// "0".
			if ("0".equals(message.getMessage_true())) {
				Intent intent = new Intent(adapter.context,
						PersonalPaibiRequestDetails_.class);
				intent.putExtra("message_id", message.getMessage_id());
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
				} else {
					intent.putExtra("mname", adapter.message_phone);
				}
				((Activity) adapter.context).startActivity(intent);
			} else {
				// The success screen receives mname, send="other" and the command "suoyao", but no
				// message content.
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("send", "other");
					intent.putExtra("command", "suoyao");
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("send", "other");
					intent.putExtra("command", "suoyao");
				}
				((Activity) adapter.context).startActivity(intent);
			}
		}
	}

}

/*
 * Opens a screen for a tapped message, chosen by the type and by whether message_true is "0". It
 * mirrors the other-side listener except that the success screen gets send set to "mine". For "0",
 * a details activity receives the message id and a display name. The name is the first friend's
 * name when listFriend has entries, otherwise message_phone. Other types are ignored.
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

class MessageMineClickListener implements View.OnClickListener {
	final MessageShowAdapter adapter;

	private final int position;

	MessageMineClickListener(MessageShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The message is read from the adapter's list at click time, so the position must still be
		// in range.
		EntityMessage message = (EntityMessage) adapter.list.get(position);

		if ("paibiGift".equals(message.getMessage_type())) {
			// Only the exact string "0" opens the gift details screen. Null or any other value
			// opens the success screen.
			if ("0".equals(message.getMessage_true())) {
				Intent intent = new Intent(adapter.context,
						PersonalPaibiGiftDetails_.class);
				intent.putExtra("message_id", message.getMessage_id());
				// With no friends, or a null listFriend, mname falls back to the adapter's phone
				// string.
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
				// Both branches put command, send="mine" and the message content as "paibi"; only
				// mname differs.
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("command", "paibiGift");
					intent.putExtra("send", "mine");
					intent.putExtra("paibi", message.getMessage_content());
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("command", "paibiGift");
					intent.putExtra("send", "mine");
					intent.putExtra("paibi", message.getMessage_content());
				}
				((Activity) adapter.context).startActivity(intent);
			}

		} else if ("paibiRequest".equals(message.getMessage_type())) {
			// paibiRequest with "0" goes to the request details screen, carrying the message id.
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
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				// The success screen gets command "paibiRequest", send="mine" and the message
				// content.
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("command", "paibiRequest");
					intent.putExtra("send", "mine");
					intent.putExtra("paibi", message.getMessage_content());
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("command", "paibiRequest");
					intent.putExtra("send", "mine");
					intent.putExtra("paibi", message.getMessage_content());
				}
				((Activity) adapter.context).startActivity(intent);
			}

		} else if ("zengsong".equals(message.getMessage_type())) {

			// zengsong uses the request details screen for "0", the same as the request type.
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
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				// For zengsong, the success screen gets no paibi extra, only mname, command and
				// send.
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("command", "zengsong");
					intent.putExtra("send", "mine");
				} else {
					intent.putExtra("mname", adapter.message_phone);
					intent.putExtra("command", "zengsong");
					intent.putExtra("send", "mine");
				}
				((Activity) adapter.context).startActivity(intent);
			}

		} else if ("suoyao".equals(message.getMessage_type())) {

			// suoyao also uses the request details screen when message_true is "0".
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
				Intent intent = new Intent(adapter.context,
						PersonalPaiBiTrueSuccessActivity_.class);
				// With friends present, the success screen gets the first friend's name, command
				// "suoyao" and send="mine".
				if (adapter.listFriend != null && adapter.listFriend.size() > 0) {
					intent.putExtra("mname",
							((EntityFriend) adapter.listFriend.get(0)).getFriend_name());
					intent.putExtra("command", "suoyao");
					intent.putExtra("send", "mine");
				} else {
					intent.putExtra("command", "suoyao");
					intent.putExtra("send", "mine");
				}
				((Activity) adapter.context).startActivity(intent);
			}
		}
	}

}

// Stand-in for MessageAdapter from the Easemob demo code (not served by any registry; the app's constructor):
// lists one conversation's messages as text rows built in code, and sends the outgoing messages that are
// still new (status CREATE) whenever it refreshes.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
	private final Context context;
	private final EMConversation conversation;
	private final String name;
	private EMMessage[] messages = new EMMessage[0];

	/** chatType 1 is one-to-one chat, 2 a group, 3 a chat room; name is shown on the other side's messages. */
	public MessageAdapter(Context context, String username, int chatType, String name, String photoPath) {
		this.context = context;
		this.name = name;
		conversation = EMChatManager.getInstance().getConversationByType(username, chatType == 2 ? EMConversation.EMConversationType.GroupChat
				: chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat);
	}

	public void refresh() {
		for (EMMessage message : new ArrayList<EMMessage>(conversation.getAllMessages()))
			if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.CREATE) {
				message.status = EMMessage.Status.INPROGRESS;
				EMChatManager.getInstance().sendMessage(message, null);
			}
		messages = conversation.getAllMessages().toArray(new EMMessage[0]);
		notifyDataSetChanged();
	}

	public void refreshSelectLast() {
		refresh();
		select(messages.length - 1);
	}

	public void refreshSeekTo(int position) {
		refresh();
		select(position);
	}

	/** The chat screen that hosts the list exposes it as getListView(). */
	private void select(int position) {
		try {
			ListView list = (ListView) context.getClass().getMethod("getListView").invoke(context);
			if (list != null && position >= 0)
				list.setSelection(position);
		} catch (ReflectiveOperationException e) {
			// the context shows no list
		}
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		EMMessage message = messages[position];
		boolean sent = message.direct == EMMessage.Direct.SEND;
		row.setPadding(16, 8, 16, 8);
		row.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
		row.setText((sent ? "我" : name) + ": " + describe(message) + (message.status == EMMessage.Status.FAIL ? " (发送失败)" : ""));
		row.setOnClickListener(message.getType() == EMMessage.Type.VOICE ? new VoicePlayClickListener(message) : null);
		return row;
	}

	/** One line for a message: its text (the gift or share wording for this side when there is one), or its kind. */
	static String describe(EMMessage message) {
		if (message.getBody() == null)
			return "";
		switch (message.getType()) {
		case IMAGE:
			return "[图片]";
		case VOICE:
			return "[语音] " + ((VoiceMessageBody) message.getBody()).getLength() + "\"";
		default:
			String wording = message.getStringAttribute(message.direct == EMMessage.Direct.SEND ? "SendMessage" : "ReceiveMessage", null);
			return wording != null ? wording : ((TextMessageBody) message.getBody()).getMessage();
		}
	}
}

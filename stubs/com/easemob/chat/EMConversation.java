// Stand-in for the Easemob chat SDK 2.x EMConversation (not served by any registry): the messages exchanged
// with one user, group or room, kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
	public enum EMConversationType {
		Chat, GroupChat, ChatRoom
	}

	private final String userName;
	final EMConversationType type;
	private final List<EMMessage> messages = Collections.synchronizedList(new ArrayList<EMMessage>());
	private int unread;

	EMConversation(String userName, EMConversationType type) {
		this.userName = userName;
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isGroup() {
		return type != EMConversationType.Chat;
	}

	/** A message already in the conversation (same id) is not added twice. */
	public void addMessage(EMMessage message) {
		synchronized (messages) {
			for (EMMessage m : messages)
				if (m.getMsgId().equals(message.getMsgId()))
					return;
			messages.add(message);
			if (message.direct == EMMessage.Direct.RECEIVE)
				unread++;
		}
	}

	public EMMessage getMessage(int position) {
		return messages.get(position);
	}

	public void removeMessage(String msgId) {
		synchronized (messages) {
			for (EMMessage m : messages)
				if (m.getMsgId().equals(msgId)) {
					messages.remove(m);
					return;
				}
		}
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public EMMessage getLastMessage() {
		synchronized (messages) {
			return messages.isEmpty() ? null : messages.get(messages.size() - 1);
		}
	}

	/** Every message is held in memory, so the stored count and the loaded count are the same. */
	public int getAllMsgCount() {
		return messages.size();
	}

	public int getMsgCount() {
		return messages.size();
	}

	/** Nothing is stored beyond what is in memory, so there are never older messages to load. */
	public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
		return new ArrayList<EMMessage>();
	}

	public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
		return new ArrayList<EMMessage>();
	}

	public int getUnreadMsgCount() {
		return unread;
	}

	public void markAllMessagesAsRead() {
		unread = 0;
	}
}

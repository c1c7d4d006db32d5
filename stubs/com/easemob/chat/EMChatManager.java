// Stand-in for the Easemob chat SDK 2.x EMChatManager (not served by any registry). There is no chat server:
// the signed-in user and the conversations live in this process. deliverMessage() plays the server's part for
// an incoming message.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final Map<EMEventListener, Set<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, Set<EMNotifierEvent.Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final List<EMChatRoomChangeListener> chatRoomListeners = new ArrayList<EMChatRoomChangeListener>();
	private EMChatOptions options = new EMChatOptions();
	private String currentUser, nick;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Signing in as another user drops the previous user's conversations. */
	public void login(String user, String password, EMCallBack callback) {
		synchronized (this) {
			if (currentUser == null || !currentUser.equals(user))
				conversations.clear();
			currentUser = user;
		}
		// The SDK reports the connection from its own thread; here it comes on the main thread.
		for (final EMConnectionListener listener : new ArrayList<EMConnectionListener>(connectionListeners)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onConnected();
				}
			});
		}
		// Any password is accepted and the callback runs at once on the caller's thread; the
		// Easemob SDK checks the password with its server and answers from its own thread.
		callback.onSuccess();
	}

	public synchronized void logout() {
		currentUser = null;
		nick = null;
		conversations.clear();
	}

	/** For tests: starts over as a new app process would, with no user, conversations or listeners. */
	public synchronized void reset() {
		logout();
		eventListeners.clear();
		connectionListeners.clear();
		chatRoomListeners.clear();
		options = new EMChatOptions();
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null)
			return false;
		this.nick = nick;
		return true;
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public void setChatOptions(EMChatOptions options) {
		this.options = options;
	}

	/** The conversations are always in memory. */
	public void loadAllConversations() {
	}

	public synchronized EMConversation getConversationByType(String user, EMConversation.EMConversationType type) {
		EMConversation conversation = conversations.get(user);
		if (conversation == null) {
			conversation = new EMConversation(user, type);
			conversations.put(user, conversation);
		}
		return conversation;
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	/** The unread messages of all conversations together. */
	public int getUnreadMsgsCount() {
		int count = 0;
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values())
				count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	public boolean deleteConversation(String user, boolean isGroup, boolean deleteMessages) {
		// isGroup and deleteMessages are ignored: the conversation and its messages always go
		// together.
		return conversations.remove(user) != null;
	}

	/** Stamps the message as sent by the current user now and files it in the conversation with its receiver. */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		String user = getCurrentUser();
		if (user == null) {
			message.status = EMMessage.Status.FAIL;
			if (callback != null)
				callback.onError(-1, "not logged in");
			return;
		}
		message.from = user;
		message.msgTime = System.currentTimeMillis();
		// The message counts as sent at once and onProgress is never called; the Easemob SDK sends
		// it over the network and reports back later.
		message.status = EMMessage.Status.SUCCESS;
		getConversationByType(message.getTo(), typeOf(message.getChatType())).addMessage(message);
		if (callback != null)
			callback.onSuccess();
	}

	/**
	 * The server's side: delivers a message to the signed-in user (setFrom and, for groups and rooms,
	 * setReceipt say where it comes from), files it and tells the listeners of EventNewMessage.
	 * Returns false when no one is signed in.
	 */
	public boolean deliverMessage(EMMessage message) {
		String user = getCurrentUser();
		if (user == null)
			return false;
		message.direct = EMMessage.Direct.RECEIVE;
		message.status = EMMessage.Status.SUCCESS;
		if (message.getChatType() == EMMessage.ChatType.Chat)
			message.to = user;
		String peer = message.getChatType() == EMMessage.ChatType.Chat || message.to == null ? message.from : message.to;
		getConversationByType(peer, typeOf(message.getChatType())).addMessage(message);
		EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (eventListeners) {
			for (Map.Entry<EMEventListener, Set<EMNotifierEvent.Event>> entry : eventListeners.entrySet())
				if (entry.getValue().contains(event.getEvent()))
					targets.add(entry.getKey());
		}
		for (EMEventListener listener : targets)
			listener.onEvent(event);
		return true;
	}

	public void leaveChatRoom(String roomId) {
		EMConversation conversation = conversations.get(roomId);
		if (conversation != null && conversation.type == EMConversation.EMConversationType.ChatRoom)
			conversations.remove(roomId);
	}

	public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		synchronized (eventListeners) {
			eventListeners.put(listener, EnumSet.copyOf(Arrays.asList(events)));
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		synchronized (eventListeners) {
			eventListeners.remove(listener);
		}
	}

	public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
		chatRoomListeners.add(listener);
	}

	public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
		chatRoomListeners.remove(listener);
	}

	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
		return chatType == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
				: chatType == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
				: EMConversation.EMConversationType.Chat;
	}
}

/*
 * Chat room event listener that closes the Msg_show_chat screen when its room goes away for this
 * user. A room matches when its id equals the activity's chatPhone. If that room is destroyed, the
 * activity finishes. If the current user is kicked from it, the listener first leaves the room and
 * then finishes the activity. Join and exit events are ignored.
 */
package com.valsalor.fragment;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

class ChatRoomChangeListener implements EMChatRoomChangeListener {
	final Msg_show_chat activity;

	ChatRoomChangeListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void onChatRoomDestroyed(String chatRoomId, String chatRoomName) {
		if (chatRoomId.equals(activity.chatPhone)) {
			activity.finish();
		}
	}

	public void onMemberJoined(String chatRoomId, String participant) {
	}

	public void onMemberExited(String chatRoomId, String roomName,
			String participant) {
	}

	public void onMemberKicked(String chatRoomId, String roomName,
			String participant) {
		if (chatRoomId.equals(activity.chatPhone)) {
			String curUser = EMChatManager.getInstance().getCurrentUser();
			if (curUser.equals(participant)) {
				EMChatManager.getInstance().leaveChatRoom(activity.chatPhone);
				activity.finish();
			}
		}
	}

}

/*
 * Runnable posted by ChatRefreshListener that pages older chat messages into the Msg_show_chat
 * list when the user pulls to refresh. It reads and writes state on the activity, which it reaches
 * through the listener. It loads only when the list is scrolled to its first item, isBusy is false
 * and haveMoreData is true; otherwise it shows the no-more-messages toast. Every path ends by
 * stopping the refresh spinner.
 */
package com.valsalor.fragment;

import com.easemob.chat.EMMessage;
import com.yipai.realestate.R;

import java.util.List;

class ChatLoadMoreTask implements Runnable {
	final ChatRefreshListener listener;

	ChatLoadMoreTask(ChatRefreshListener listener) {
		this.listener = listener;
	}

	public void run() {
		if (listener.activity.listView.getFirstVisiblePosition() == 0
				&& !listener.activity.isBusy
				&& listener.activity.haveMoreData) {
			List<EMMessage> messages;
			// chatType 1 uses the one-to-one loader and any other value uses the group loader;
			// both anchor on the id of the first message in the adapter and ask for up to 20.
			try {
				// load up to 20 older messages before the first one shown
				if (listener.activity.chatType == 1)
					messages = listener.activity.conversation.loadMoreMsgFromDB(
							listener.activity.messageAdapter.getItem(0).getMsgId(), 20);
				else
					messages = listener.activity.conversation.loadMoreGroupMsgFromDB(
							listener.activity.messageAdapter.getItem(0).getMsgId(), 20);
			} catch (Exception e1) {
				// When loading fails, the spinner is stopped and haveMoreData and isBusy are left
				// unchanged.
				listener.activity.swipeRefresh.setRefreshing(false);
				return;
			}
			if (messages.size() > 0) {
				listener.activity.messageAdapter.notifyDataSetChanged();

				// Passes the index of the last newly loaded message; for example, 19 when 20 were
				// loaded.
				listener.activity.messageAdapter.refreshSeekTo(messages.size() - 1);
				// A short page marks the end: 12 returned of 20 requested sets haveMoreData to
				// false, so the next pull shows the toast instead.
				if (messages.size() != 20)
					listener.activity.haveMoreData = false;

			} else {
				listener.activity.haveMoreData = false;
			}
			listener.activity.isBusy = false;
		} else {
			listener.activity.showShortToast(listener.activity.getResources()
					.getString(R.string.no_more_messages));
		}
		listener.activity.swipeRefresh.setRefreshing(false);
	}

}

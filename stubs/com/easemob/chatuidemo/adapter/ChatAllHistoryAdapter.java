// Stand-in for ChatAllHistoryAdapter from the Easemob demo code (not served by any registry; the app's
// constructor): lists conversations as rows built in code, with the friend's name (from friendMap, phone ->
// {name, photo}), the unread count and the last message.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.List;
import java.util.Map;

public class ChatAllHistoryAdapter extends BaseAdapter {
	private final Context context;
	private final List<EMConversation> conversations;
	private final Map<String, String[]> friendMap;

	public ChatAllHistoryAdapter(Context context, int resource, List<EMConversation> conversations, Map<String, String[]> friendMap, int screenWidth) {
		this.context = context;
		this.conversations = conversations;
		this.friendMap = friendMap;
	}

	public void notifyDataSetChanged(List<EMConversation> list) {
		if (list != conversations) {
			conversations.clear();
			conversations.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void remove(EMConversation conversation) {
		conversations.remove(conversation);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public EMConversation getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(16, 12, 16, 12);
			row.addView(new TextView(context));
			row.addView(new TextView(context));
		}
		EMConversation conversation = conversations.get(position);
		String[] friend = friendMap.get(conversation.getUserName());
		String title = friend != null && friend[0] != null ? friend[0] : conversation.getUserName();
		int unread = conversation.getUnreadMsgCount();
		((TextView) row.getChildAt(0)).setText(unread > 0 ? title + " (" + unread + ")" : title);
		EMMessage last = conversation.getLastMessage();
		((TextView) row.getChildAt(1)).setText(last == null ? "" : MessageAdapter.describe(last));
		return row;
	}
}

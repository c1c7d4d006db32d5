/*
 * Handler that drives the message list of Activity_Msg by message code. Code 0 reloads stored
 * messages from the database and rebuilds the list adapter. Code 1 parses a JSON server reply and
 * either refreshes the list or shows the reply's message. Code 2 shows msg.obj as toast text. The
 * handler shares messages, adapter, listView and emptyImage with the activity.
 */
package com.valsalor.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsalor.adapter.Msg_Adapter;
import com.valsalor.utils.Orm_getList;

import org.json.JSONException;
import org.json.JSONObject;

class MsgListHandler extends Handler {
	final Activity_Msg activity;

	MsgListHandler(Activity_Msg activity) {
		this.activity = activity;
	}

	/**
	 * Overrides dispatchMessage without calling super, so a Runnable attached to a message is
	 * never run, and what values other than 0, 1 and 2 do nothing.
	 */
	public void dispatchMessage(Message msg) {
		switch (msg.what) {

		case 0:
			this.activity.messages = activity.dbHelper.queryWithOptions("message", null,
					null, null, "message_phone", null, null);

			// Orm_getList works on the freshly queried list before it is checked and handed to the
			// adapter.
			Orm_getList.getList(activity.messages, activity.dbHelper);

			// The empty image is swapped for the list only when at least one message exists and
			// both views are present; with no messages both visibilities stay as they were.
			if (activity.messages != null && activity.messages.size() > 0) {
				if (activity.emptyImage != null && activity.listView != null) {
					activity.emptyImage.setVisibility(View.GONE);
					activity.listView.setVisibility(View.VISIBLE);
				}
			}

			// A new adapter is built on every code 0 but only when listView exists; otherwise
			// adapter keeps its earlier value.
			if (activity.listView != null) {
				activity.adapter = new Msg_Adapter(activity.getActivity(),
						activity.messages, Activity_Msg.screenWidth,
						activity.listView, activity.emptyImage);
				activity.listView.setAdapter(activity.adapter);
			}
			break;

		case 1:
			String json1 = (String) msg.obj;
			try {
				JSONObject jsobj1 = new JSONObject(json1);
				// Only code 200 refreshes the list; any other code shows the reply's message
				// field, and a malformed reply is only printed.
				if (200 == jsobj1.getInt("code")) {
					// Relies on adapter having been set by an earlier code 0 message.
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.showToast(jsobj1.getString("message"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 2:
			activity.showToast(msg.obj + "");
			break;
		}
	}
}

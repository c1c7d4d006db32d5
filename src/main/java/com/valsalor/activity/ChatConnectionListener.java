/*
 * Receives chat-server connection events for the main activity. A connect shows a toast. A
 * disconnect reads two resource strings on the calling thread and hands them, with the error code,
 * to DisconnectRunnable on the UI thread.
 */
package com.valsalor.activity;

import com.easemob.EMConnectionListener;
import com.yipai.realestate.R;

class ChatConnectionListener implements EMConnectionListener {
	final MainActivity activity;
	ChatConnectionListener(MainActivity activity) { this.activity = activity; }

	@Override
	public void onConnected() {
		activity.showShortToast("onConnected");
	}

	@Override
	public void onDisconnected(final int error) {
		final String st1 = activity.getResources().getString(
				R.string.can_not_connect_chat_server_connection);
		final String st2 = activity.getResources().getString(
				R.string.the_current_network);
		activity.runOnUiThread(new DisconnectRunnable(this, error, st1, st2));
	}
}

/*
 * Updates the unread dot, then reloads the chat history conversations only when pendingTab is 0
 * and chatHistoryFragment is set; a null fragment skips the reload.
 */
package com.valsalor.activity;

class MainRefreshRunnable implements Runnable {
	final MainActivity activity;
	MainRefreshRunnable(MainActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		activity.updateUnreadPoint();
		if (activity.pendingTab == 0 && activity.chatHistoryFragment != null) {
			activity.chatHistoryFragment.refreshConversations();
		}
	}
}

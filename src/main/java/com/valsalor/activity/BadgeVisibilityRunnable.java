/*
 * Shows the message dot when unread new-friend requests plus unread chat messages exceed zero, and
 * hides it otherwise; INVISIBLE keeps the dot's layout space.
 */
package com.valsalor.activity;

import android.view.View;

import com.easemob.chat.EMChatManager;

class BadgeVisibilityRunnable implements Runnable {
	final MainActivity activity;
	BadgeVisibilityRunnable(MainActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		if (activity.getNewFriendsUnreadCount() + EMChatManager.getInstance().getUnreadMsgsCount() > 0) {
			activity.msgPoint.setVisibility(View.VISIBLE);
		} else {
			activity.msgPoint.setVisibility(View.INVISIBLE);
		}
	}
}

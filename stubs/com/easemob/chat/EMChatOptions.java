// Stand-in for the Easemob chat SDK 2.x EMChatOptions (not served by any registry).
package com.easemob.chat;

public class EMChatOptions {
	boolean noticeBySound = true;

	public void setNoticeBySound(boolean noticeBySound) {
		this.noticeBySound = noticeBySound;
	}
}

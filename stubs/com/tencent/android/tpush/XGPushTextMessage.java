// Stand-in for Tencent XG push's XGPushTextMessage (not served by any registry): a pushed text message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
	private final String title, content;

	public XGPushTextMessage(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "XGPushTextMessage [title=" + title + ", content=" + content + "]";
	}
}

// Stand-in for the Easemob chat SDK 2.x VoiceMessageBody (not served by any registry): a recorded voice file.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends MessageBody {
	private final String localUrl;
	private final int length;

	public VoiceMessageBody(File file, int length) {
		localUrl = file.getAbsolutePath();
		this.length = length;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	/** Seconds. */
	public int getLength() {
		return length;
	}
}

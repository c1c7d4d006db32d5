// Stand-in for the Easemob chat SDK 2.x EMChat (not served by any registry).
package com.easemob.chat;

public class EMChat {
	private static final EMChat instance = new EMChat();
	boolean debugMode;

	public static EMChat getInstance() {
		return instance;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
}
